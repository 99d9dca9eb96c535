/*
 * Stand-in for Play services' Mobile Vision BarcodeDetector (play-services-vision; see Detector). A
 * plain device stand-in, like Detector: it keeps the format mask it was built with and finds
 * nothing, as no camera frames reach it on this machine.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public final class BarcodeDetector extends Detector<Barcode> {

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        /** 0 (ALL_FORMATS) accepts every format. */
        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
