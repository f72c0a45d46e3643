/*
 * Holds one lazily created ExecutorService with a fixed pool of twice the processor count, reached
 * through getInstance, and hands Runnables to it with addTask.
 */
package com.cyberia.game.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * describe:线程
 */

public class ThreadPoolManager {
    private static ThreadPoolManager tpm;
    private ExecutorService service;
    private ThreadPoolManager(){
        //线程的总数等于  当前机器的内核*2
        int count= Runtime.getRuntime().availableProcessors();
        // 4 cores give 8 threads.
        service= Executors.newFixedThreadPool(2*count);
    }

    public static ThreadPoolManager getInstance(){
        if(tpm==null){
            tpm=new  ThreadPoolManager();
        }
        return tpm;
    }

    //往线程池中添加任务
    public void addTask(Runnable run){
        // The returned Future is discarded, so an exception thrown by the task stays inside it and
        // is not printed.
        service.submit(run);
    }


}
