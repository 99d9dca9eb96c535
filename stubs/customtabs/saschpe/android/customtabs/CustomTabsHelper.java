/*
 * Stand-in for saschpe's Android CustomTabs helper (saschpe.android:customtabs, not served here).
 * openCustomTab opens the link in a Custom Tab of an installed browser that offers the Custom Tabs
 * service, and hands it to the fallback when there is no such browser.
 */
package saschpe.android.customtabs;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    public static void openCustomTab(@NonNull Context context, @NonNull CustomTabsIntent customTabsIntent,
                                     @NonNull Uri uri, @Nullable CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(context, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(context, uri);
            }
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(context, uri);
    }

    /** Opens the link when no browser with Custom Tabs is installed. */
    public interface CustomTabFallback {
        void openUri(@NonNull Context context, @NonNull Uri uri);
    }
}
