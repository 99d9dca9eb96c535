package com.privatra.collpoll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host part: a device that is online keeps the connectivity broadcast sticky and hands it to each new receiver from
 * the main looper, after the call that registered it has returned. Robolectric hands sticky broadcasts over inside
 * registerReceiver, before an activity's onCreate has set its views, so this shadow (named in robolectric.properties)
 * posts the delivery instead; a receiver unregistered before then gets none.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ConnectedDevice extends ShadowContextImpl {
    private static final Set<BroadcastReceiver> PENDING = Collections.newSetFromMap(new WeakHashMap<>());

    @RealObject
    private Context realContext;

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return post(receiver, filter, super.registerReceiver(receiver, filter));
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return post(receiver, filter, super.registerReceiver(receiver, filter, flags));
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
        return post(receiver, filter, super.registerReceiver(receiver, filter, permission, handler));
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler,
            int flags) {
        return post(receiver, filter, super.registerReceiver(receiver, filter, permission, handler, flags));
    }

    @Implementation
    @Override
    protected Intent registerReceiverAsUser(BroadcastReceiver receiver, UserHandle user, IntentFilter filter,
            String permission, Handler handler) {
        return post(receiver, filter, super.registerReceiverAsUser(receiver, user, filter, permission, handler));
    }

    @Implementation
    @Override
    protected void unregisterReceiver(BroadcastReceiver receiver) {
        PENDING.remove(receiver);
        super.unregisterReceiver(receiver);
    }

    private Intent post(BroadcastReceiver receiver, IntentFilter filter, Intent sticky) {
        if (receiver != null && filter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) {
            PENDING.add(receiver);
            // Android hands a receiver the context that registered it (the activity), not its ContextImpl.
            Context context = ReflectionHelpers.callInstanceMethod(realContext, "getOuterContext");
            new Handler(Looper.getMainLooper()).post(() -> {
                if (PENDING.remove(receiver)) {
                    receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                }
            });
        }
        return sticky;
    }
}
