/*
 * Checks that the static $default$ methods of the $_CC classes give the same results as the
 * matching interface calls on Guava objects. Each pair works on equal input: a SHA-256 hash of the
 * byte 7, successors and predecessors in a graph with the edge 1→2, the values under "a" in a
 * multimap, and a task that returns 42.
 */
package com.weltetro;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.SetMultimap$_CC;
import com.google.common.graph.Graph$_CC;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hasher$_CC;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ListeningExecutorService$_CC;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;

public class GuavaCompanionsTest
{
    @Test
    public void companionsGiveWhatTheInterfaceGives() throws Exception
    {
        Hasher companion = Hashing.sha256().newHasher();
        Hasher$_CC.$default$putByte(companion, (byte)7);
        assertEquals(Hashing.sha256().newHasher().putByte((byte)7).hash(), companion.hash());

        MutableGraph<Integer> graph = GraphBuilder.directed().build();
        graph.putEdge(1, 2);
        assertEquals(graph.successors(1), Graph$_CC.$default$successors(graph, 1));
        assertEquals(graph.predecessors(2), Graph$_CC.$default$predecessors(graph, 2));

        SetMultimap<String, Integer> multimap = HashMultimap.create();
        multimap.put("a", 1);
        assertEquals(multimap.get("a"), SetMultimap$_CC.$default$get(multimap, "a"));

        // The direct executor runs the task on the calling thread, so get() returns at once with
        // 42.
        assertEquals(42, ListeningExecutorService$_CC.$default$submit(MoreExecutors.newDirectExecutorService(), () -> 42).get());
    }
}
