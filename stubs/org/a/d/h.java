/*
 * Stand-in for the outside library's logger factory, which no registry serves.
 */
package org.a.d;

public class h {
    public g getLogger(String name) {
        return new g(name);
    }
}
