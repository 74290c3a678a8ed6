/*
 * Stand-in for the outside library's checked exception, which no registry serves.
 */
package org.a.g;

public class g extends Exception {
    public g(String message) {
        super(message);
    }
}
