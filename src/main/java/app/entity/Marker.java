/*
 * Empty interface with no methods; implementing it only labels a type.
 */
package app.entity;

public interface Marker {}
