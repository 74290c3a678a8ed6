package app.cache.store;

/**
 * The stream cache held by the RegistryLocator.
 */
public interface StreamCache {
}
