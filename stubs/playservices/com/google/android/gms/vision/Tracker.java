/*
 * Stand-in for Play services' Mobile Vision Tracker (play-services-vision; see Detector): follows
 * one detected item. The callers use the plain tracker, which ignores later updates.
 */
package com.google.android.gms.vision;

public class Tracker<T> {
}
