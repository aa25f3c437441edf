/*
 * Static helpers return a node's predecessors or successors in a Network by forwarding the node to
 * the matching method on that network.
 */
package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "b9fe669522e76a1913eadf452da56796d42e756f2af239d12ad6b753581fecaa")
public final class Network$_CC<N, E> {
    public static Iterable $default$predecessors(Network _this, Object node) {
        return _this.predecessors(node);
    }

    public static Iterable $default$successors(Network _this, Object node) {
        return _this.successors(node);
    }
}
