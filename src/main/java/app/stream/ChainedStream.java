/*
 * Concatenates reads across two ByteStream objects. Each readBytes request is served first by the
 * first stream, and any shortfall is requested from the second. available merges both streams'
 * answers into 1, 0 or -1. The one-argument constructor makes the second stream a NullStream.
 */
package app.stream;

import java.io.IOException;

/**
 * A ByteSource that reads from two ByteStream objects, which are consumed in
 * order.
 */
public class ChainedStream implements ByteSource {

// constants: exception messages

   private static String[] messages = {
      "".intern(),
      "".intern() };

   private ByteStream first = null;
   private ByteStream second = null;

   /**
    * Set by each readBytes call to the number of leading bytes that came from the first stream; it
    * stays -1 until the first read.
    */
   private int firstReadLength = -1;

   public ChainedStream(ByteStream streamA) {
      this(streamA, new NullStream());
   }

   public ChainedStream(ByteStream streamA, ByteStream streamB) {
      setFirst(streamA);
      setSecond(streamB);
   }

   private void setFirst(ByteStream stream) {
      first = stream;
   }

   protected ByteStream getFirst() {
      return first;
   }

   private void setSecond(ByteStream stream) {
      second = stream;
   }

   private ByteStream getSecond() {
      return second;
   }

   /**
    * Available is 1 if 1 stream provides availability.
    */
   public int available() {
      int firstAvailable = -1, secondAvailable = -1;

      if (getFirst() != null)
         firstAvailable = getFirst().available();
      if (getSecond() != null)
         secondAvailable = getSecond().available();

      // A positive count from either stream wins, then a zero from either. Only when both report
      // negative values, or both streams are null, is -1 returned. Example: first -1 and second 0
      // gives 0.
      if (firstAvailable > 0 || secondAvailable > 0)
         return 1;

      if (firstAvailable == 0 || secondAvailable == 0)
         return 0;

      return -1;
   }

   /**
    * Read from the first stream. If that is exhausted, continue to read from
    * second stream.
    */
   public byte[] readBytes(int count) throws IOException {
      // A negative count is clamped to zero, so the second stream is then never asked for bytes.
      if (count < 0)
         count = 0;

      byte[] first = null;
      byte[] second = null;

      if (getFirst() != null) {
         first = getFirst().readBytes(count);
      } else {
         first = new byte[0];
      }

      // Example: count 10 with 4 bytes from the first stream asks the second for 6. If the first
      // returns 10 or more, the second stream is not read.
      int remaining = count - first.length;
      if (remaining > 0) {
         if (getSecond() == null) {
            throw new IOException(messages[0]);
         }

         try {
            second = getSecond().readBytes(remaining);

         } catch (IOException exc) {
            // The second stream's message is appended to the text, but the original exception is
            // not attached as the cause.
            throw new IOException(messages[1] + exc.getMessage());
         }
      } else {
         second = new byte[0];
      }

      byte[] data = new byte[first.length + second.length];

      System.arraycopy(first, 0, data, 0, first.length);
      System.arraycopy(second, 0, data, first.length, second.length);

      // specify first length
      firstReadLength = first.length;

      return data;
   }
}
