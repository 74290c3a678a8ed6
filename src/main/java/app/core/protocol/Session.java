package app.core.protocol;

/**
 * A session with an endpoint.
 */
public interface Session {
}
