package app.core.event;

/**
 * Hears each text that a Resolver resolves.
 */
public interface TextListener {
    /**
     * Called for each text resolved.
     * 
     * @param text The text resolved.
     */
    void textResolved(String text);
}
