package app.logging;

import org.a.d.g;

/**
 * Hands out named loggers.
 */
public interface Provider {
    /**
     * Get the logger of the given name.
     * 
     * @param name The logger name.
     * @return The logger.
     */
    g getLogger(String name);
}
