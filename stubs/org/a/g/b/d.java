/*
 * Stand-in for the outside library's connection thread, which no registry serves: an in-memory
 * loopback whose reads give back what was written.
 */
package org.a.g.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class d extends Thread {
    private byte[] buffer = new byte[0];
    private boolean closed = false;

    public d() {
    }

    public d(ThreadGroup group, String name) {
        super(group, name);
    }

    public synchronized void write(byte[] data) throws IOException {
        int length = buffer.length;
        buffer = Arrays.copyOf(buffer, length + data.length);
        System.arraycopy(data, 0, buffer, length, data.length);
    }

    public void writeObject(Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(obj);
        out.close();
        write(bytes.toByteArray());
    }

    public synchronized int read(byte[] data) throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
        int count = Math.min(data.length, buffer.length);
        System.arraycopy(buffer, 0, data, 0, count);
        buffer = Arrays.copyOfRange(buffer, count, buffer.length);
        return count;
    }

    public synchronized void close() throws IOException {
        closed = true;
    }

    public synchronized boolean a_4() {
        return !closed && buffer.length > 0;
    }

    public synchronized boolean c() {
        return closed;
    }
}
