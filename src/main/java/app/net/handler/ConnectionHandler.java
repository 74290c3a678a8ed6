package app.net.handler;

/**
 * The connection handler held by the RegistryLocator.
 */
public interface ConnectionHandler {
}
