/*
 * Returns RxJava's shared io scheduler, a thread pool that grows as needed, so blocking work
 * handed to it stays off the calling thread.
 */
package com.symedor.indianlanguagekeyboard.utils.settings;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * App-wide settings handed to the presenters; getScheduler is where they run background work.
 */
public class InputSettings {

    public Scheduler getScheduler() {
        return Schedulers.io();
    }
}
