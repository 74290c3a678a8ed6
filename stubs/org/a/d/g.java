/*
 * Stand-in for the outside library's logger, which no registry serves: hands each message on
 * to java.util.logging.
 */
package org.a.d;

import java.util.logging.Level;
import java.util.logging.Logger;

public class g {
    private Logger logger;

    public g(String name) {
        logger = Logger.getLogger(name);
    }

    public void a(String message) {
        logger.fine(message);
    }

    public void c(String message) {
        logger.warning(message);
    }

    public void c(String message, Throwable thrown) {
        logger.log(Level.WARNING, message, thrown);
    }

    public void d(String message, Throwable thrown) {
        logger.log(Level.SEVERE, message, thrown);
    }
}
