/*
 * Tests ResilientStream with an anonymous subclass that fixes its thread name. One case checks
 * what available and readBytes give before write, after write and after close. The other runs two
 * streams' reader threads side by side.
 */
package app.stream.thread.resilient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResilientStreamTest {

    private static ResilientStream stream() {
        return new ResilientStream() {
            protected String getThreadName() {
                return "resilient";
            }
        };
    }

    @Test
    public void readsTheThreadWhileConnectedThenTheFallback() throws Exception {
        ResilientStream stream = stream();
        stream.startReading();

        stream.writeBytes(new byte[] {9});
        // Before any write, the byte sent by writeBytes cannot be read: available is -1 and the
        // read comes back empty.
        assertEquals(-1, stream.available());
        assertArrayEquals(new byte[0], stream.readBytes(4));

        stream.write(new byte[] {1, 2});
        stream.writeBytes(new byte[] {3});
        // After write, available reports 1, yet one read returns all three bytes, with write's two
        // bytes first.
        assertEquals(1, stream.available());
        assertArrayEquals(new byte[] {1, 2, 3}, stream.readBytes(8));

        stream.write(new byte[] {4});
        stream.close();
        // Byte 4, written just before close, is not returned.
        assertArrayEquals(new byte[0], stream.readBytes(8));
        stream.join(2000);
    }

    @Test
    public void twoStreamsPollAtOnce() throws Exception {
        ResilientStream first = stream();
        ResilientStream second = stream();
        first.startReading();
        second.startReading();
        // Both streams are still alive after 300 ms, so neither stream's polling ends the other's.
        second.join(300);
        assertTrue(first.isAlive());
        assertTrue(second.isAlive());
        first.close();
        second.close();
        first.join(2000);
        second.join(2000);
    }
}
