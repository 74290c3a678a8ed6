package app.registry;

/**
 * Thrown when a service is asked for and not set.
 */
public class ServiceException extends Exception {

   public ServiceException(String message) {
      super(message);
   }
}
