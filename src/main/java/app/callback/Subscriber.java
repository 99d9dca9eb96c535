/*
 * Declares one operation that hands a Callback to the implementer.
 */
package app.callback;

public interface Subscriber {
    void subscribe(Callback callback);
}
