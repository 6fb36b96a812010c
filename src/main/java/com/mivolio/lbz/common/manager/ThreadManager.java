/*
 * Lazily creates, under a lock, one fixed pool of three threads for short background tasks and
 * returns that same pool on every later call.
 */
package com.mivolio.lbz.common.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 */
public class ThreadManager {

    private static ExecutorService sShortPool;

    /**
     * 执行耗时短的后台任务的线程池
     */
    public static synchronized ExecutorService getShortPool() {
        if (sShortPool == null) {
            sShortPool = Executors.newFixedThreadPool(3);
        }
        return sShortPool;
    }
}
