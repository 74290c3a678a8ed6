package app.stream;

/**
 * A ByteStream that holds no data and will have none.
 */
public class NullStream implements ByteStream {

   /**
    * Always -1, so readers stop at once instead of waiting for data.
    */
   public int available() {
      return -1;
   }

   /**
    * An empty array, never null, whatever count is asked for.
    */
   public byte[] readBytes(int count) {
      return new byte[0];
   }
}
