package app.stream;

import java.io.IOException;

/**
 * A ByteStream that can also be written to and closed.
 */
public interface Channel extends ByteStream {

   void writeBytes(byte[] data) throws IOException;

   void close() throws IOException;
}
