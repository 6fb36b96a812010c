/*
 * Format strings filled in order by String.format: TOKEN with device id and key, HEAD_TOKEN with
 * version, client type and system.
 */
package com.mivolio.lbz.net.base;

public class Value {
    /**
     * token格式化
     * {
     * "deviceId":"sadfsadfsadfsadfsadf",
     * "key":"sadlfjdsfh;adls"
     * }
     */
    public static final String TOKEN = "{\"deviceId\":\"%1$s\",\"key\":\"%2$s\"}";

    public static final String HEAD_TOKEN = "{\"clientVersion\":\"%1$s\",\"clientType\":\"%2$s\",\"systemType\":\"%3$s\"}";

}
