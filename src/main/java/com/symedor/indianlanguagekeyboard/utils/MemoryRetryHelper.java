/*
 * Runs a caller's block through one shared instance. On OutOfMemoryError it requests garbage
 * collection, sleeps, and runs the block again.
 */
package com.symedor.indianlanguagekeyboard.utils;

import android.util.Log;

public class MemoryRetryHelper {

    private static final MemoryRetryHelper instance = new MemoryRetryHelper();


    public interface MemoryOperation {
        void operation();
    }

    public static MemoryRetryHelper getInstance() {
        return instance;
    }

    MemoryRetryHelper() {
    }

    public void runWithMemoryRetry(String operationName, MemoryOperation memoryOperation) {
        // On OutOfMemoryError, release memory and retry up to 5 more times before rethrowing
        int numberOfRetries = 5;
        // attempt counts failures already seen. Failures at attempts 0 to 4 each lead to a wait
        // and a rerun, and a failure at attempt 5 rethrows, so the block runs at most six times
        // with up to five one-second waits.
        for (int attempt = 0; ; attempt++) {
            try {
                memoryOperation.operation();
                return;
            } catch (OutOfMemoryError outOfMemoryError) {
                if(numberOfRetries == attempt) {
                    throw outOfMemoryError;
                }
                Log.w(operationName, "WOW! No memory for operation... I'll try to release some.");
                collectGarbageAndWait(operationName);
            }
        }
    }

    /**
     * System.gc only requests a collection, and the fixed 1000 ms sleep gives it time. An
     * interrupt cuts the wait short and is only logged.
     */
    void collectGarbageAndWait(String operationName) {
        System.gc();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Log.e(operationName, "Sleep was interrupted.");
        }
    }
}
