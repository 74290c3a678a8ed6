package app.net.client.core;

/**
 * A client connector.
 */
public interface Connector {
}
