package com.privatra.collpoll;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * Host part: a device's TabHost puts each tab's label in its tab widget, side by side. Robolectric's own TabHost
 * shadow puts the labels on the TabHost itself, one over the other; this shadow and its tab spec's (named in
 * robolectric.properties) take their place and leave TabHost to the framework's code.
 */
@Implements(TabHost.class)
public class DeviceTabHost extends org.robolectric.shadows.ShadowViewGroup {

    /** A tab spec as the framework makes it (its label view is the one the tab widget shows). */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
