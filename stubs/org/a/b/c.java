/*
 * Stand-in for the outside library's extra configuration value, which no registry serves:
 * only its type is used.
 */
package org.a.b;

public class c {
}
