/*
 * Launches an activity named by a class-name string and passes the given bundle as extras. When
 * the bundle's "type" is "CARD", it first adds flags that clear the existing task and start the
 * activity in a new one.
 */
package com.privatra.collpoll.notification.fcmhelpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privatra.collpoll.util.LoggerUtil;

public class NotificationActionHelper {

    public static void startActivity(String intentName, Bundle bundle, Context context) {
        Class activity = null;
        try {
            activity = Class.forName(intentName);
        } catch (ClassNotFoundException e) {
            LoggerUtil.i("notificationActionHelperTag",
                    "Class not found, wrong input for click_action in console");
        }
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            String type = bundle.getString("type");
            if (type != null && type.equals("CARD")) {
                // CARD bundles clear the current task and start in a new one. Any other type, or a
                // missing type, starts on top of the existing task.
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

}
