/*
 * Passes each connectivity broadcast to a single optional listener, saying whether the device now
 * has internet access according to Utils.isConnectedToInternet. If no listener is set, broadcasts
 * are ignored.
 */
package com.privatra.collpoll.offlinemode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privatra.collpoll.common.Utils;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {

    private static final String className = ConnectivityBroadcastReceiver.class.getSimpleName();

    private OnConnectivityBroadcastReceiver onConnectivityBroadcastReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (Utils.isConnectedToInternet(context)) {

            if (onConnectivityBroadcastReceiver != null) {
                onConnectivityBroadcastReceiver.onConnectedToInternet();
            }

        } else {

            if (onConnectivityBroadcastReceiver != null) {
                onConnectivityBroadcastReceiver.onDisconnectedFromInternet();
            }

        }
    }


    /**
     * Replaces any earlier listener. Passing null stops all callbacks.
     */
    public void setOnConnectivityBroadcastReceiver(OnConnectivityBroadcastReceiver onConnectivityBroadcastReceiver) {

        this.onConnectivityBroadcastReceiver = onConnectivityBroadcastReceiver;

    }

    public interface OnConnectivityBroadcastReceiver {


        /**
         * Runs on every broadcast that finds a connection, so it can fire several times in a row
         * with no disconnect in between.
         */
        void onConnectedToInternet();

        void onDisconnectedFromInternet();
    }
}
