/*
 * Two-argument function that merges two objects into one result.
 */
package app.util.iterate;

public interface Combiner {
    Object combine(Object o1, Object o2);
}
