/*
 * Stand-in for Play services' Mobile Vision CameraSource (play-services-vision; see Detector),
 * which streams camera frames to a detector. A plain device stand-in: the builder checks the
 * requested settings (no camera takes them) and the source keeps its started state. This machine has no camera: what
 * would stand in front of it is the host's setting "camera.scene" (a system property), the text
 * of a barcode. While started, the source shows the detector that barcode once, from a camera
 * thread as a device does; with no scene it shows nothing.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private final Builder settings;
    private boolean started;

    private CameraSource(Builder settings) {
        this.settings = settings;
    }

    /**
     * Starts the preview on the given surface. A real camera that cannot be opened throws
     * IOException; this one has nothing to open.
     */
    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        started = true;
        String scene = System.getProperty("camera.scene");
        if (scene != null && settings.detector instanceof BarcodeDetector) {
            Barcode barcode = new Barcode();
            barcode.displayValue = scene;
            @SuppressWarnings("unchecked")
            Detector<Barcode> detector = (Detector<Barcode>) settings.detector;
            new Thread(() -> {
                synchronized (CameraSource.this) {
                    if (!started) {
                        return;
                    }
                }
                detector.found(barcode);
            }, "camera").start();
        }
        return this;
    }

    public synchronized void stop() {
        started = false;
    }

    public synchronized void release() {
        stop();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            if (facing != CAMERA_FACING_BACK && facing != CAMERA_FACING_FRONT) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            return this;
        }

        public Builder setRequestedFps(float fps) {
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }
}
