package app.monitor;

/**
 * A Monitor that watches nothing.
 */
public class NullMonitor implements Monitor {
    private String name;

    /**
     * Constructor.
     * 
     * @param name The name of this monitor.
     */
    public NullMonitor(String name) {
        this.name = name;
    }
}
