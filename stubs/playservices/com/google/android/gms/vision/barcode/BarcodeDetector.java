/*
 * Stand-in for Play services' Mobile Vision BarcodeDetector (play-services-vision; see Detector). A
 * plain device stand-in, like Detector: it reads no frames; what it finds is the barcode the camera
 * source hands it (the host's "camera.scene", see CameraSource). The format mask is taken and not
 * kept: the one barcode it is handed is found whatever its format.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public final class BarcodeDetector extends Detector<Barcode> {

    private BarcodeDetector() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
