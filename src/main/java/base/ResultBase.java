/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package base;

public abstract class ResultBase {}
