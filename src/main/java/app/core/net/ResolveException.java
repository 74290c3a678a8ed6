package app.core.net;

/**
 * Thrown when descriptors cannot be resolved.
 */
public class ResolveException extends Exception {

    /**
     * Checked; setHandler throws it when given a null root Handler.
     */
    public ResolveException(String message) {
        super(message);
    }

    public ResolveException(String message, Throwable cause) {
        super(message, cause);
    }
}
