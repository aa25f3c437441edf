/*
 * Static helpers return one of the four entry views of a SortedMapDifference: entries that differ,
 * entries in common, and those only on the left or only on the right. Each calls the same-named
 * method on the instance and returns its Map as is.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Map;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class SortedMapDifference$_CC<K, V> {
    public static Map $default$entriesDiffering(SortedMapDifference _this) {
        return _this.entriesDiffering();
    }

    public static Map $default$entriesInCommon(SortedMapDifference _this) {
        return _this.entriesInCommon();
    }

    public static Map $default$entriesOnlyOnLeft(SortedMapDifference _this) {
        return _this.entriesOnlyOnLeft();
    }

    public static Map $default$entriesOnlyOnRight(SortedMapDifference _this) {
        return _this.entriesOnlyOnRight();
    }
}
