/*
 * Holds six fixed sample picture addresses for demo data; valid indexes are 0 to 5, and any other
 * index throws ArrayIndexOutOfBoundsException.
 */
package com.mivolio.lbz.common.global;

/**
 * 示例数据用的图片地址
 */
public class Cheeses {

    public static final String[] IMGURLS = {
            "https://img.campus-tasks.example/sample/1.jpg",
            "https://img.campus-tasks.example/sample/2.jpg",
            "https://img.campus-tasks.example/sample/3.jpg",
            "https://img.campus-tasks.example/sample/4.jpg",
            "https://img.campus-tasks.example/sample/5.jpg",
            "https://img.campus-tasks.example/sample/6.jpg"
    };
}
