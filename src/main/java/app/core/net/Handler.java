package app.core.net;

import app.core.protocol.Endpoint;

/**
 * A Handler Endpoint, the root of a Resolver.
 */
public interface Handler extends Endpoint {
}
