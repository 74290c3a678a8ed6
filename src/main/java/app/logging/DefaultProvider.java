package app.logging;

import org.a.d.g;
import org.a.d.h;

/**
 * Provider that hands on to a logger factory.
 */
public class DefaultProvider implements Provider {
    private h factory;

    /**
     * Constructor.
     * 
     * @param factory The logger factory to hand on to.
     */
    public DefaultProvider(h factory) {
        this.factory = factory;
    }

    /**
     * Each call goes straight to the factory; nothing is cached here.
     */
    public g getLogger(String name) {
        return factory.getLogger(name);
    }
}
