package com.mivolio.lbz.domain;

/**
 * 销量榜 from /v1/redList asked with salesTime: users best first, count is the sales; the
 * same shape as RedBangEntity.
 */
public class MarketBangEntity extends RedBangEntity {
}
