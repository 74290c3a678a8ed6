package app.monitor;

/**
 * A monitor of the running services.
 */
public interface Monitor {
}
