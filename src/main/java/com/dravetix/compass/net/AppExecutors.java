/*
 * Runs background network tasks on a shared pool of three threads. Extra tasks wait in the pool's
 * queue until a thread is free.
 */
package com.dravetix.compass.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final ExecutorService networkIO = Executors.newFixedThreadPool(3);

    public static void runNetworkIO(Runnable runnable) {
        networkIO.execute(runnable);
    }
}
