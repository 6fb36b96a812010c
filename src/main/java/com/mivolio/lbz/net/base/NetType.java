/*
 * Chooses the HTTP method a request is sent with, GET or POST.
 */
package com.mivolio.lbz.net.base;

/**
 * 请求方式
 */
public enum NetType {
    GET, POST
}
