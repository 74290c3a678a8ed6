/*
 * Layers a fallback ByteStream under PollingThread. Reads take bytes from the inherited channel
 * when a_4() is true, log and swallow its IOException, and fill the rest of the request from the
 * fallback. Writes go only to the channel, and available merges both sources the same way
 * ChainedStream does. startReading sets up the logger and fallback before calling start. The
 * started flag lets only one run call enter the polling loop at a time.
 */
package app.stream.thread.resilient;

import app.stream.ByteSource;
import app.stream.ByteStream;
import app.stream.NullStream;
import app.stream.thread.PollingThread;
import app.registry.ServiceLocator;

import java.io.IOException;

import org.a.d.g;

/**
 * A stream that reads from the polling thread while it is connected and
 * otherwise from a fallback stream.
 */
public abstract class ResilientStream extends PollingThread implements ByteSource {

// constants: logger notices

   private static String messages = "".intern();

   private static g logger;

   private ByteStream fallback;

   /**
    * The number of leading bytes in the last readBytes result that came from the channel rather
    * than from the fallback.
    */
   private int primaryLength;

   /**
    * Read and set under this object's lock in run, and cleared in run once super.run returns.
    */
   private boolean started;

   protected ResilientStream() {
      super();
   }

   protected ResilientStream(ThreadGroup group) {
      super(group);
   }

   /**
    * Resets the state, sets up the fallback stream and starts the thread.
    */
   protected void startReading() {
      if (logger == null)
         logger = ServiceLocator.getInstance().getProvider().getLogger(getClass().getName());

      started = false;
      primaryLength = 0;
      fallback = new NullStream();

      start();
   }

   protected abstract String getThreadName();

   public byte[] readBytes(int count) throws IOException {
      byte[] first = new byte[0];
      byte[] second = new byte[0];

      // When the channel read fails, first stays empty and the whole request falls to the
      // fallback.
      if (a_4()) {
         try {
            first = super.readBytes(count);

         } catch (IOException exc) {

            logger.c(messages);
         }
      }

      if (fallback != null) {
         // Example: count 8 with 3 bytes from the channel asks the fallback for 5.
         int fallbackCount = count - first.length;

         second = fallback.readBytes(fallbackCount);
      }

      byte[] readData = new byte[first.length + second.length];

      System.arraycopy(first, 0, readData, 0, first.length);
      System.arraycopy(second, 0, readData, first.length, second.length);

      primaryLength = first.length;

      return readData;
   }

   public void writeBytes(byte[] data) throws IOException {
      // When a_4() is false the data is discarded, and the fallback is never written to.
      if (a_4())
         super.writeBytes(data);
   }

   public int available() {
      int primary = -1;
      int alternative = -1;

      if (a_4())
         primary = super.available();

      if (fallback != null)
         alternative = fallback.available();

      if (primary > 0 || alternative > 0)
         return 1;

      if (primary == 0 || alternative == 0)
         return 0;

      return -1;
   }

   public void run() {
      boolean inThread = false;

      // The check and the set happen together under the lock, so a second concurrent run call
      // returns at once instead of entering the polling loop again.
      synchronized (this) {
         inThread = !started;

         if (inThread)
            started = true;
      }

      if (inThread) {
         super.run();

         // Cleared after polling ends so that a later run call can get through.
         started = false;
      }
   }
}
