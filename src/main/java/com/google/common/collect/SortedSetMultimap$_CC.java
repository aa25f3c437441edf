/*
 * Static helpers for SortedSetMultimap forward get, removeAll and replaceValues to the given
 * instance. Each operation comes in a pair: the plain name is typed as Collection and the _2 name
 * as Set. Both halves of a pair make the same call on the instance.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class SortedSetMultimap$_CC<K, V> {
    public static Collection $default$get(SortedSetMultimap _this, @ParametricNullness Object obj) {
        return _this.get(obj);
    }

    public static Set $default$get_2(SortedSetMultimap _this, @ParametricNullness Object obj) {
        return _this.get(obj);
    }

    public static Collection $default$removeAll(SortedSetMultimap _this, @CheckForNull Object obj) {
        return _this.removeAll(obj);
    }

    public static Set $default$removeAll_2(SortedSetMultimap _this, @CheckForNull Object obj) {
        return _this.removeAll(obj);
    }

    public static Collection $default$replaceValues(SortedSetMultimap _this, @ParametricNullness Object k, Iterable iterable) {
        return _this.replaceValues(k, iterable);
    }

    public static Set $default$replaceValues_2(SortedSetMultimap _this, @ParametricNullness Object k, Iterable iterable) {
        return _this.replaceValues(k, iterable);
    }
}
