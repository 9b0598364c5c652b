/*
 * Reacts to a received broadcast by checking the mobile and Wi-Fi network states and calling
 * AlarmRescheduler.reschedule when either is connected.
 */
package com.dornenex.healthu.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.AlarmRescheduler;

/**
 * 网络广播监听器
 */
public class NetBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Both info objects must be non-null, and getNetworkInfo returns null for an unsupported
        // type, so a device lacking one of the two radios never reschedules here.
        if (mobNetInfo != null && wifiNetInfo != null) {
            if (mobNetInfo.isConnected() || wifiNetInfo.isConnected()) {
                AlarmRescheduler.reschedule(context);
            }
        }
    }
}
