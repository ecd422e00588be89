/*
 * An eagerly created singleton that wraps one fixed-size ThreadPoolExecutor. execute hands a task
 * to the pool and remove drops it if it has not started; both ignore null.
 */
package com.misalor.easypay;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private ThreadPoolExecutor executor;
    private static ThreadPoolManager mInstance = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return mInstance;
    }

    private ThreadPoolManager() {
        // Core and maximum sizes are equal, e.g. 4 processors give 9 threads. With an unbounded
        // queue the pool never grows past core size. The one-hour keep-alive does not retire core
        // threads, because core timeout is not enabled.
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;//CPU数量的两倍加一
        int maximumPoolSize = corePoolSize;//和核心数一样
        // 空闲线程保持活动的时间
        long keepAliveTime = 1;
        TimeUnit unit = TimeUnit.HOURS;//对应的时间单位

        // 无界等待队列，任务被拒绝时抛出异常
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.AbortPolicy());
    }

    //将任务交给线程池执行
    public void execute(Runnable runnable) {
        if (runnable == null) return;
        executor.execute(runnable);
    }


    //从等待队列中移除尚未执行的任务
    public void remove(Runnable runnable) {
        if (runnable == null) return;
        executor.remove(runnable);
    }


}
