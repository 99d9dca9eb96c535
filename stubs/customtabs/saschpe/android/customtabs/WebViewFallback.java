/*
 * Stand-in for saschpe's WebViewFallback (saschpe.android:customtabs, not served here): opens the
 * link in the helper's own WebViewActivity, which the app's manifest must declare.
 */
package saschpe.android.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

public class WebViewFallback implements CustomTabsHelper.CustomTabFallback {

    @Override
    public void openUri(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, uri.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
