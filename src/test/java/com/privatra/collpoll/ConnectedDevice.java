package com.privatra.collpoll;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host part: a device that is online keeps the connectivity broadcast sticky and hands it to each new receiver from
 * the main looper, after the call that registered it has returned. Robolectric hands sticky broadcasts over inside
 * registerReceiver, before an activity's onCreate has set its views, so this shadow (named in robolectric.properties)
 * posts the delivery instead; a receiver unregistered before then gets none. Android hands every broadcast to a
 * receiver with the context that registered it (an activity's receiver gets the activity); Robolectric hands over the
 * sender's ContextImpl, so Receiver (also named in robolectric.properties) puts the registering context back.
 * Robolectric gives activities the application's ContextImpl (whose outer context is the application), so a receiver
 * made in an activity (an inner class of it, as the app's are, registered by it) counts as registered by that activity.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ConnectedDevice extends ShadowContextImpl {
    private static final Set<BroadcastReceiver> PENDING = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Map<BroadcastReceiver, WeakReference<Context>> REGISTERED_BY = new WeakHashMap<>();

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
        REGISTERED_BY.remove(receiver);
        super.unregisterReceiver(receiver);
    }

    private Intent post(BroadcastReceiver receiver, IntentFilter filter, Intent sticky) {
        // Android hands a receiver the context that registered it (the activity), not its ContextImpl.
        Context outer = ReflectionHelpers.callInstanceMethod(realContext, "getOuterContext");
        Context context = outer instanceof Application && madeIn(receiver) != null ? madeIn(receiver) : outer;
        if (receiver != null) {
            REGISTERED_BY.put(receiver, new WeakReference<>(context));
        }
        if (receiver != null && filter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) {
            PENDING.add(receiver);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (PENDING.remove(receiver)) {
                    receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                }
            });
        }
        return sticky;
    }

    /** The activity a receiver was made in: the one an inner-class receiver of an activity belongs to. */
    private static Activity madeIn(BroadcastReceiver receiver) {
        for (Class<?> c = receiver == null ? null : receiver.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isSynthetic() && f.getName().startsWith("this$") && Activity.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    try {
                        return (Activity) f.get(receiver);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    /** Delivers a broadcast to a registered receiver with the context that registered it, as a device does. */
    @Implements(BroadcastReceiver.class)
    public static class Receiver extends ShadowBroadcastReceiver {
        @RealObject
        private BroadcastReceiver receiver;

        @Override
        public void onReceive(Context sender, Intent intent, AtomicBoolean abort) {
            WeakReference<Context> registeredBy = REGISTERED_BY.get(receiver);
            Context context = registeredBy == null ? null : registeredBy.get();
            super.onReceive(context != null ? context : sender, intent, abort);
        }
    }
}
