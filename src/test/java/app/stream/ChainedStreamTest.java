/*
 * Tests that ChainedStream reads through its first stream and then its second, and that it fails
 * when the first runs out with no second.
 */
package app.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.stream.thread.PollingThread;

import java.io.IOException;

import org.junit.Test;

public class ChainedStreamTest {

    /**
     * The PollingThread is never started here; it only serves as a buffer holding the given bytes.
     */
    private static PollingThread holding(byte[] data) throws IOException {
        PollingThread stream = new PollingThread() {
            protected String getThreadName() {
                return "held";
            }
        };
        stream.writeBytes(data);
        return stream;
    }

    @Test
    public void readsTheFirstStreamThenTheSecond() throws Exception {
        ChainedStream chained = new ChainedStream(holding(new byte[] {1, 2}), holding(new byte[] {3, 4, 5}));
        assertEquals(1, chained.available());
        // A 4-byte read takes both bytes of the first stream and two of the second. Once all five
        // bytes are read, further reads give an empty array.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, chained.readBytes(4));
        assertArrayEquals(new byte[] {5}, chained.readBytes(1));
        assertArrayEquals(new byte[0], chained.readBytes(2));
    }

    @Test
    public void readingPastTheFirstWithNoSecondFails() throws Exception {
        ChainedStream chained = new ChainedStream(holding(new byte[] {1}), null);
        assertThrows(IOException.class, () -> chained.readBytes(2));
    }
}
