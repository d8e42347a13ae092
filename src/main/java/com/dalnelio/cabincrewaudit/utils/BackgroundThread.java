package com.dalnelio.cabincrewaudit.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs onBackground on a worker thread, then onComplete on the main thread. Callers create an
 * anonymous subclass and call execute() once.
 */
public abstract class BackgroundThread {

    private static final String TAG = "BackgroundThread";

    /**
     * One worker for the whole app, so jobs run one after another in the order they were started.
     * The screens do delete-then-insert on the same tableData row from several jobs, and a second
     * job must not overtake the first. The thread is a daemon, so it never keeps the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Work that must stay off the main thread, such as database reads and writes. It must not
     * touch views.
     */
    public abstract void onBackground();

    /**
     * Runs on the main thread after onBackground has returned, so it may touch views.
     */
    public abstract void onComplete();

    /**
     * Queues the job and returns at once. An exception thrown by onBackground is logged, and
     * onComplete still runs, so the screen is not left waiting.
     */
    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onBackground();
                } catch (Exception e) {
                    Log.e(TAG, "onBackground failed", e);
                }
                // The main looper is looked up per job rather than kept in a field.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onComplete();
                    }
                });
            }
        });
    }
}
