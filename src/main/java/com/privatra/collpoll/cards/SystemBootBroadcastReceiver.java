/*
 * Forwards the boot, locked-boot, time, date and timezone broadcasts to RescheduleCardsJobService.
 * It passes the original intent so that the service can tell time changes apart from boot.
 */
package com.privatra.collpoll.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SystemBootBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or any other action, is ignored. LOCKED_BOOT_COMPLETED arrives before the
        // user unlocks a direct-boot device.
        if (intent != null && (Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(intent.getAction()) || Intent.ACTION_LOCKED_BOOT_COMPLETED.equalsIgnoreCase(intent.getAction()) || Intent.ACTION_TIME_CHANGED.equalsIgnoreCase(intent.getAction()) || Intent.ACTION_DATE_CHANGED.equalsIgnoreCase(intent.getAction()) || Intent.ACTION_TIMEZONE_CHANGED.equalsIgnoreCase(intent.getAction()))) {
            RescheduleCardsJobService.enqueueWork(context, intent);
        }
    }
}
