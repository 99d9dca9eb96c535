/*
 * Stand-in for Play services' Mobile Vision MultiProcessor (play-services-vision; see Detector): a
 * detector's processor that asks its factory for one Tracker per newly detected item.
 */
package com.google.android.gms.vision;

public class MultiProcessor<T> implements Detector.Processor<T> {

    private final Factory<T> factory;

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    /** An item seen for the first time gets its tracker. */
    void found(T item) {
        factory.create(item);
    }

    @Override
    public void release() {
    }

    /** Makes the tracker for an item seen for the first time. */
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            if (factory == null) {
                throw new IllegalArgumentException("No factory supplied.");
            }
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }
}
