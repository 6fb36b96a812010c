package com.mivolio.lbz.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * @param date yyyy-MM-dd 格式的日期
     * @return 是否是今天
     */
    public static boolean isToday(String date) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return today.equals(date);
    }
}
