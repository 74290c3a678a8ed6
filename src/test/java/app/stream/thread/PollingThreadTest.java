/*
 * Tests the states that PollingThread reports through available: -1 before start and after close,
 * 0 while running and empty, and 1 once bytes are written.
 */
package app.stream.thread;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PollingThreadTest {

    @Test
    public void reportsWaitingDataAndEndsOnClose() throws Exception {
        PollingThread thread = new PollingThread() {
            protected String getThreadName() {
                return "polling";
            }
        };
        assertEquals(-1, thread.available());

        thread.start();
        // The thread starts asynchronously, so the test polls for up to two seconds for available
        // to reach 0.
        long deadline = System.currentTimeMillis() + 2000;
        while (thread.available() != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        assertEquals(0, thread.available());

        thread.writeBytes(new byte[] {1, 2, 3});
        assertEquals(1, thread.available());
        // Asking for 8 bytes returns only the 3 bytes held.
        assertArrayEquals(new byte[] {1, 2, 3}, thread.readBytes(8));

        thread.close();
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertEquals(-1, thread.available());
    }
}
