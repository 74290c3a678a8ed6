/*
 * Implements Channel by delegating reads, writes, close and writeObject to members inherited from
 * its superclass. run polls every pollIntervalMillis until a_4() or c() is true or timeoutMillis
 * (5000 by default) passes. It then blocks in wait() while a_4() holds and c() does not, and close
 * and writeObject interrupt that waiting thread. The volatile idle flag is false while run is
 * active, which lets available report 0 instead of -1 during polling.
 */
package app.stream.thread;

import app.stream.Channel;
import app.registry.ServiceLocator;

import java.io.IOException;

import org.a.d.g;

/**
 * Provides a basis for making the stream channel work with non-blocking streams
 * that may have data arrive at a later time.
 */
public abstract class PollingThread extends org.a.g.b.d implements Channel {

// constants: thread

   private static String[] messages = new String[]{
/*0*/"".intern(),
/*1*/"".intern() };

   /**
    * Static and created by whichever constructor runs first, so it is named after that instance's
    * class and later subclasses reuse it.
    */
   private static g logger;

   private long timeoutMillis = 5000;
   private long pollIntervalMillis = 25;

   private boolean stopRequested = false;
   private volatile boolean idle = true;

   /**
    * Recorded by run so that close and writeObject can interrupt its sleep or wait. It is null
    * until run starts.
    */
   private volatile Thread waitingThread;

   public PollingThread() {
      if (logger == null)
         logger = ServiceLocator.getInstance().getProvider().getLogger(getClass().getName());
   }

   public PollingThread(ThreadGroup group) {
      super(group, messages[0]);

      if (logger == null)
         logger = ServiceLocator.getInstance().getProvider().getLogger(getClass().getName());
   }

   protected abstract String getThreadName();

   public long getTimeoutMillis() {
      return timeoutMillis;
   }

   public long getPollIntervalMillis() {
      return pollIntervalMillis;
   }

   /**
    * Returns 1 when a_4() is true, 0 while run is active without it, and -1 otherwise.
    */
   public int available() {
      if (a_4()) {
         return 1;
      } else if (!idle) {
         return 0;
      }

      return -1;
   }

   /**
    * Example: length 100 with read returning 30 yields an exactly sized array of 30 bytes.
    */
   public byte[] readBytes(int length) throws IOException {
      byte[] data = new byte[length];
      int read = read(data);

      byte[] newData = new byte[read];
      System.arraycopy(data, 0, newData, 0, read);

      return newData;
   }

   public void writeBytes(byte[] data) throws IOException {
      write(data);
   }

   public void close() throws IOException {
      super.close();

      if (waitingThread != null)
         waitingThread.interrupt();
   }

   public void writeObject(Object obj) throws IOException {
      super.writeObject(obj);

      if (waitingThread != null)
         waitingThread.interrupt();
   }

   protected void setIdle(boolean value) {
      idle = value;
   }

   public void run() {
      try {
         // The cast fails when run executes on a thread that is not a PollingThread. The outer
         // catch then ends run at once, and idle is left untouched.
         PollingThread thread = (PollingThread) Thread.currentThread();
         thread.setName(getThreadName());

         waitingThread = thread;

         setIdle(false);

         long timeout = -1;
         boolean timedOut = false;

         // A negative timeoutMillis leaves timeout at -1, which disables the deadline.
         if (getTimeoutMillis() >= 0) {
            timeout = System.currentTimeMillis() + getTimeoutMillis();
         }

         while (!thread.a_4() && !timedOut && !thread.c()) {
            if (timeout >= 0)
               timedOut = System.currentTimeMillis() > timeout;

            // The conditions are checked again before sleeping, so no extra interval is spent once
            // one of them has changed. An interrupt only cuts a sleep short.
            if (!thread.c() &&
               !thread.a_4() && !timedOut) {
               try {
                  Thread.sleep(getPollIntervalMillis());

               } catch (InterruptedException exc) {}
            }
         }

         // Each interrupt from close or writeObject wakes the wait. The loop then logs again and
         // waits once more unless c() has become true or a_4() false.
         while (thread.a_4() && !thread.c()) {

            logger.a(messages[1]);

            synchronized (thread) {
               try {
                  thread.wait();

               } catch (InterruptedException exc) {}
            }
         }

         // Reached after either loop ends, including on timeout, so available falls back to -1
         // unless a_4() is true.
         setIdle(true);

      } catch (ClassCastException exc) {}
   }
}
