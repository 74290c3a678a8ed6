/*
 * Holds the stream cache, codec and connection handler on top of the base locator's services, each
 * in a static field that every instance shares. Setters store a value and getters throw
 * ServiceException until the matching setter has run.
 */
package app.registry;

import app.cache.store.StreamCache;
import app.codec.stream.StreamCodec;
import app.net.handler.ConnectionHandler;

/**
 * A global point of access for all interfaces that need to be made available.
 */
public class RegistryLocator extends ServiceLocator {

// constants: exception messages

   private static String messages = "".intern();

   private static StreamCache cache;
   private static StreamCodec codec;
   private static ConnectionHandler handler;

   /**
    * Created eagerly at class load. This static getInstance hides ServiceLocator.getInstance
    * rather than overriding it, so the base accessor returns this object only after it is passed
    * to ServiceLocator.setInstance.
    */
   private static RegistryLocator instance = new RegistryLocator();

   public static RegistryLocator getInstance() {
      return instance;
   }

   public void setCache(StreamCache streamCache) {
      cache = streamCache;
   }

   public void setCodec(StreamCodec streamCodec) {
      codec = streamCodec;
   }

   public void setHandler(ConnectionHandler connectionHandler) {
      handler = connectionHandler;
   }

   /**
    * Fails fast instead of returning null, so callers need no null check but must handle
    * ServiceException if setCache was never called; the codec and handler getters follow the same
    * rule.
    */
   public StreamCache getCache() throws ServiceException {
      if (cache == null) {
         throw new ServiceException(messages);
      }

      return cache;
   }

   public StreamCodec getCodec() throws ServiceException {
      if (codec == null) {
         throw new ServiceException(messages);
      }

      return codec;
   }

   public ConnectionHandler getHandler() throws ServiceException {
      if (handler == null) {
         throw new ServiceException(messages);
      }

      return handler;
   }
}
