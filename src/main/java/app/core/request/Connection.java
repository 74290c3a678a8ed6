package app.core.request;

/**
 * A request connection to an endpoint.
 */
public interface Connection {
}
