/*
 * Builds share links for posts and sends text or links to other apps through the system chooser.
 * sharePost offers every app that accepts plain text. The two "ExcludeSelfApp" methods first ask
 * the PackageManager which activities can handle the intent. They then build one intent per other
 * package, so this app never appears in its own chooser. If no other app is left, they show a
 * toast instead.
 */
package com.privatra.collpoll.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;

import java.util.ArrayList;
import java.util.List;

/***
 * Utility class to simplify share actions.
 */
public class ShareUtil {

    /***
     * Builds a plain text share intent for the post
     * @param context Context value
     * @param postUrl WebPage URL of the post
     * @return the share intent, or null if it could not be built
     */
    private static Intent createShareIntent(Activity context, String postUrl) {
        Intent i = null;
        try {
            i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, postUrl);
        } catch (Exception e) {
            e.printStackTrace();
            i = null;
        }
        return i;
    }

    /**
     * The URL is plain string concatenation. A root of R and postId 12 give R/#/posts/12, and a
     * null postId becomes the text "null".
     */
    public static String generatePostShareUrl(Integer postId) {
        return CollPollApplication.getInstance().getRootUrl() + "/#/posts/" + postId;
    }

    /**
     * Unlike sharePostExcludeSelfApp, this lists every matching app, including this one. Any
     * exception from starting the chooser is printed and swallowed, so callers get no signal that
     * sharing failed.
     */
    public static void sharePost(Activity context, String postUrl) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, postUrl);
            context.startActivity(Intent.createChooser(i, context.getString(R.string.share_to)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sharePostExcludeSelfApp(final Activity context, final String postUrl) {
        List<Intent> enabledIntents = new ArrayList<Intent>();
        List<String> includeApps = new ArrayList<String>();
        Intent it = new Intent(android.content.Intent.ACTION_SEND);
        it.setType("text/plain");

        // The PackageManager reports every activity that accepts a plain-text send. One app can
        // appear several times, once per matching activity.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(createShareIntent(context, postUrl), 0);
        if (!resolveInfoList.isEmpty()) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                // A fresh intent is built for each entry because setPackage changes the intent it
                // is called on. Reusing one intent would pin every chooser entry to the last
                // package set.
                Intent targeted = createShareIntent(context, postUrl);

                // The package comparison ignores case. Entries belonging to this app are dropped,
                // which keeps the app out of its own share list.
                if (!resolveInfo.activityInfo.packageName.equalsIgnoreCase(context.getPackageName())) {

                    // includeApps removes duplicates, so a package with several matching
                    // activities adds only one targeted intent.
                    if (!includeApps.contains(resolveInfo.activityInfo.packageName)) {
                        if (targeted != null) {
                            targeted.setPackage(resolveInfo.activityInfo.packageName);
                            includeApps.add(resolveInfo.activityInfo.packageName);
                        }

                        enabledIntents.add(targeted);
                    }

                }
            }

            if (!enabledIntents.isEmpty()) {
                // The first targeted intent becomes the chooser's main intent, and the rest are
                // passed as EXTRA_INITIAL_INTENTS. Calling remove(0) before toArray keeps the
                // first one from being listed twice. With packages A, B and C, A is the main
                // intent and B and C are extra entries.
                Intent chooserIntent = Intent.createChooser(enabledIntents.remove(0), context.getString(R.string.share_to));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, enabledIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntent);
            } else {
                // Reached when the only handlers found belong to this app.
                Toast.makeText(context, R.string.message_no_apps_to_share, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, R.string.message_no_apps_to_share, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Same filtering as sharePostExcludeSelfApp, but for opening a URL with ACTION_VIEW. It takes
     * any Context, not only an Activity, and uses the "complete action using" chooser title.
     */
    public static void viewLinkExcludedSelfApp(final Context context, final String urlToBeViewed) {
        List<Intent> enabledIntents = new ArrayList<>();
        List<String> includeApps = new ArrayList<>();

        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(createViewIntent(urlToBeViewed), 0);
        if (!resolveInfoList.isEmpty()) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                Intent targeted = createViewIntent(urlToBeViewed);

                if (!resolveInfo.activityInfo.packageName.equalsIgnoreCase(context.getPackageName())) {

                    if (!includeApps.contains(resolveInfo.activityInfo.packageName)) {
                        if (targeted != null) {
                            targeted.setPackage(resolveInfo.activityInfo.packageName);
                            includeApps.add(resolveInfo.activityInfo.packageName);
                        }

                        enabledIntents.add(targeted);
                    }

                }
            }

            if (!enabledIntents.isEmpty()) {
                Intent chooserIntent = Intent.createChooser(enabledIntents.remove(0), context.getString(R.string.complete_action_using));
                if (!(context instanceof Activity)) {
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, enabledIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntent);
            } else {
                Toast.makeText(context, R.string.message_no_apps_to_share, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, R.string.message_no_apps_to_share, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Uri.parse builds the data URI. Any exception while creating the intent is printed, and null
     * is returned.
     */
    private static Intent createViewIntent(String urlToBeViewed) {
        Intent i = null;
        try {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(urlToBeViewed));
        } catch (Exception e) {
            e.printStackTrace();
            i = null;
        }
        return i;
    }
}
