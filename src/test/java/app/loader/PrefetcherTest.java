/*
 * Checks that Prefetcher counts waiting items, returns them in the order they were added, and
 * throws org.a.g.g once both have been taken.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PrefetcherTest {

    @Test
    public void firstInFirstOutThenThrowsWhenEmpty() throws Exception {
        Prefetcher queue = new Prefetcher("queue");
        queue.add("a");
        queue.add("b");
        assertEquals(2, queue.count());
        assertEquals("a", queue.next());
        assertEquals("b", queue.next());
        assertThrows(org.a.g.g.class, queue::next);
    }
}
