/*
 * Declares one operation that turns a Source into a Callback.
 */
package app.callback;

public interface Resolver {
    Callback resolve(Source source);
}
