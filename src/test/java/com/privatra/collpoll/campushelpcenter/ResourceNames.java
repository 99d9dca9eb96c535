package com.privatra.collpoll.campushelpcenter;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host part: a device's resource table finds a name written as a reference ("@drawable/ic_chc_default") as it finds
 * "drawable/ic_chc_default"; the help centre looks its icons up by such names. Robolectric's port of the table takes
 * the '@' as part of the type and finds nothing, so this shadow (named in the area's tests) drops it first.
 */
@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class ResourceNames extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        String plain = name != null && name.startsWith("@") ? name.substring(1) : name;
        return ShadowArscAssetManager10.nativeGetResourceIdentifier(ptr, plain, defType, defPackage);
    }
}
