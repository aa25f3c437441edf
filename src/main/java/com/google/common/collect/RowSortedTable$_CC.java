/*
 * Static helpers return the row key set and the row map of a RowSortedTable by calling the
 * matching method on the given table.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Map;
import java.util.Set;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class RowSortedTable$_CC<R, C, V> {
    public static Set $default$rowKeySet(RowSortedTable _this) {
        return _this.rowKeySet();
    }

    public static Map $default$rowMap(RowSortedTable _this) {
        return _this.rowMap();
    }
}
