/*
 * Static helpers submit a task to a ListeningExecutorService by calling its submit overload with
 * the same arguments. They return the Future it gives back, typed as plain Future.
 */
package com.google.common.util.concurrent;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class ListeningExecutorService$_CC {
    public static Future $default$submit(ListeningExecutorService _this, Runnable runnable) {
        return _this.submit(runnable);
    }

    /**
     * obj is the result that the Future yields once the Runnable completes, since the Runnable
     * itself returns nothing.
     */
    public static Future $default$submit(ListeningExecutorService _this, Runnable runnable, @ParametricNullness Object obj) {
        return _this.submit(runnable, obj);
    }

    public static Future $default$submit(ListeningExecutorService _this, Callable callable) {
        return _this.submit(callable);
    }
}
