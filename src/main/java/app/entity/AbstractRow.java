/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package app.entity;

public abstract class AbstractRow {}
