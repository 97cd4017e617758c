/*
 * Two levels whose declaration order gives VERY_LOW ordinal 0 and HIGHEST ordinal 1.
 */
package app.event;

public enum Priority {
    VERY_LOW,
    HIGHEST
}
