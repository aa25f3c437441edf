/*
 * Provides a static helper that takes a BiMap and returns its values by calling values() on that
 * same instance.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class BiMap$_CC<K, V> {
    public static Collection $default$values(BiMap _this) {
        return _this.values();
    }
}
