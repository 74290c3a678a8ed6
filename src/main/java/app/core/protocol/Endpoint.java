package app.core.protocol;

/**
 * An endpoint that a Resolver resolves through.
 */
public interface Endpoint {
}
