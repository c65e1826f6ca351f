package com.elvator.xinjie.util.login;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small background executor for the one-tap login work.
 */
public class ExecutorManager {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
