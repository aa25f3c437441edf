/*
 * Static helpers feed one value into a Hasher by calling the put method with the same name and
 * argument list on it. They return the PrimitiveSink that call gives back, so further puts can be
 * chained on the result.
 */
package com.google.common.hash;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class Hasher$_CC {
    public static PrimitiveSink $default$putBoolean(Hasher _this, boolean b) {
        return _this.putBoolean(b);
    }

    public static PrimitiveSink $default$putByte(Hasher _this, byte b) {
        return _this.putByte(b);
    }

    public static PrimitiveSink $default$putBytes(Hasher _this, ByteBuffer b) {
        return _this.putBytes(b);
    }

    public static PrimitiveSink $default$putBytes(Hasher _this, byte[] bytes) {
        return _this.putBytes(bytes);
    }

    /**
     * off and len pick the slice of bytes to add and are passed on unchecked, so any range check
     * is left to the instance's putBytes.
     */
    public static PrimitiveSink $default$putBytes(Hasher _this, byte[] bytes, int off, int len) {
        return _this.putBytes(bytes, off, len);
    }

    public static PrimitiveSink $default$putChar(Hasher _this, char c) {
        return _this.putChar(c);
    }

    public static PrimitiveSink $default$putDouble(Hasher _this, double d) {
        return _this.putDouble(d);
    }

    public static PrimitiveSink $default$putFloat(Hasher _this, float f) {
        return _this.putFloat(f);
    }

    public static PrimitiveSink $default$putInt(Hasher _this, int i) {
        return _this.putInt(i);
    }

    public static PrimitiveSink $default$putLong(Hasher _this, long l) {
        return _this.putLong(l);
    }

    public static PrimitiveSink $default$putShort(Hasher _this, short s) {
        return _this.putShort(s);
    }

    /**
     * putString takes a Charset to turn the characters into bytes. putUnencodedChars below takes
     * no Charset and forwards only the character sequence.
     */
    public static PrimitiveSink $default$putString(Hasher _this, CharSequence charSequence, Charset charset) {
        return _this.putString(charSequence, charset);
    }

    public static PrimitiveSink $default$putUnencodedChars(Hasher _this, CharSequence charSequence) {
        return _this.putUnencodedChars(charSequence);
    }
}
