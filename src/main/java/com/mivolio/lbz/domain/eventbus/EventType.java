package com.mivolio.lbz.domain.eventbus;

/**
 * EventBus类型
 */
public enum EventType {
    /* 刷新首页 */
    REFRESH_HOME_PAGE
}
