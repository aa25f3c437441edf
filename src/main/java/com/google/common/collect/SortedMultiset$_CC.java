/*
 * Two static helpers both return the element set of a SortedMultiset by calling elementSet() on
 * it. They differ only in the declared return type, Set or SortedSet.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Set;
import java.util.SortedSet;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class SortedMultiset$_CC<E> {
    public static Set $default$elementSet(SortedMultiset _this) {
        return _this.elementSet();
    }

    public static SortedSet $default$elementSet_2(SortedMultiset _this) {
        return _this.elementSet();
    }
}
