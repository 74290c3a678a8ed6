package app.core.net;

/**
 * Thrown when a configuration value is missing or wrong.
 */
public class ConfigException extends Exception {

    /**
     * Checked, so any caller that reads configuration must catch or declare it.
     */
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
