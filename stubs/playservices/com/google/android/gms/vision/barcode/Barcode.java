/*
 * Stand-in for Play services' Mobile Vision Barcode (play-services-vision; see Detector): one
 * detected barcode; displayValue is its text.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {

    /** Format mask that accepts every barcode format. */
    public static final int ALL_FORMATS = 0;

    public String displayValue;
}
