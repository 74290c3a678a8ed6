package app.stream;

/**
 * A ByteStream that is a source of data.
 */
public interface ByteSource extends ByteStream {
}
