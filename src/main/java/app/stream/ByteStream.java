package app.stream;

import java.io.IOException;

/**
 * A stream of bytes that may arrive later.
 */
public interface ByteStream {

   /**
    * @return 1 if data is ready, 0 if none is yet and more may come, -1 if no
    *         more will come.
    */
   int available();

   /**
    * Read up to count bytes.
    */
   byte[] readBytes(int count) throws IOException;
}
