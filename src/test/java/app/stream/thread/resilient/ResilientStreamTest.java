package app.stream.thread.resilient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResilientStreamTest {

    @Test
    public void readsTheThreadWhileConnectedThenTheFallback() throws Exception {
        ResilientStream stream = new ResilientStream() {
            protected String getThreadName() {
                return "resilient";
            }
        };
        stream.startReading();

        stream.writeBytes(new byte[] {9});
        assertEquals(-1, stream.available());
        assertArrayEquals(new byte[0], stream.readBytes(4));

        stream.write(new byte[] {1, 2});
        stream.writeBytes(new byte[] {3});
        assertEquals(1, stream.available());
        assertArrayEquals(new byte[] {1, 2, 3}, stream.readBytes(8));

        stream.write(new byte[] {4});
        stream.close();
        assertArrayEquals(new byte[0], stream.readBytes(8));
        stream.join(2000);
    }
}
