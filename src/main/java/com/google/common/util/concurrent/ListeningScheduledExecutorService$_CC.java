/*
 * Static helpers schedule work on a ListeningScheduledExecutorService by calling schedule,
 * scheduleAtFixedRate or scheduleWithFixedDelay on it with the same arguments. They return the
 * ScheduledFuture it produces.
 */
package com.google.common.util.concurrent;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class ListeningScheduledExecutorService$_CC {
    /**
     * j is the delay before the single run, counted in timeUnit.
     */
    public static ScheduledFuture $default$schedule(ListeningScheduledExecutorService _this, Runnable runnable, long j, TimeUnit timeUnit) {
        return _this.schedule(runnable, j, timeUnit);
    }

    public static ScheduledFuture $default$schedule(ListeningScheduledExecutorService _this, Callable callable, long j, TimeUnit timeUnit) {
        return _this.schedule(callable, j, timeUnit);
    }

    /**
     * j is the initial delay and j2 the period, both in timeUnit; for example j=0 and j2=5 with
     * SECONDS starts at once and repeats every five seconds.
     */
    public static ScheduledFuture $default$scheduleAtFixedRate(ListeningScheduledExecutorService _this, Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        return _this.scheduleAtFixedRate(runnable, j, j2, timeUnit);
    }

    /**
     * Here j2 is the gap between the end of one run and the start of the next, not a fixed period
     * from start to start.
     */
    public static ScheduledFuture $default$scheduleWithFixedDelay(ListeningScheduledExecutorService _this, Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        return _this.scheduleWithFixedDelay(runnable, j, j2, timeUnit);
    }
}
