package app.codec.stream;

/**
 * The stream codec held by the RegistryLocator.
 */
public interface StreamCodec {
}
