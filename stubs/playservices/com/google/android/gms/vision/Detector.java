/*
 * Stand-in for Play services' Mobile Vision Detector (play-services-vision), which needs Google
 * Play services and a camera on a device. A plain device stand-in: a detector is always operational
 * and hands what it finds in the camera's frames to its processor (see CameraSource).
 */
package com.google.android.gms.vision;

public abstract class Detector<T> {

    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** An item found in a frame goes to the processor. */
    void found(T item) {
        if (processor instanceof MultiProcessor) {
            ((MultiProcessor<T>) processor).found(item);
        }
    }

    public boolean isOperational() {
        return true;
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    /** Receives what the detector finds. */
    public interface Processor<T> {
        void release();
    }
}
