/*
 * Handles an alarm broadcast by vibrating the device, queuing a raw sound resource load on the
 * main thread and posting a notification that opens SplashActivity. Intents without the clock
 * bundle take a default path with a fixed channel id and notification id 0, then return. Otherwise
 * the serialized clock object in the bundle goes first to AlarmClockHelper.onAlarmReceived. Its
 * calendar time then picks the channel id and its request code the notification id, so each alarm
 * time gets its own channel and each request code its own notification slot.
 */
package com.dornenex.healthu.clock.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.SplashActivity;

import unnamed.SoundPoolManager;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Used twice: as the intent extra name for the bundle and as the key of the serializable clock
     * object inside that bundle.
     */
    public static String clockExtraKey = "EXTRA_CLOCK";

    /**
     * Created per receiver instance and bound to the main looper, so the posted loads are queued
     * on the main thread rather than run inline.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Loads the same raw resource as refreshLockData; the default path calls this one and the
     * clock path calls the other.
     */
    public static void initLockData(Context mContext) {
        SoundPoolManager.getInstance(mContext).load(R.raw.lockdata);
    }

    public static void refreshLockData(Context mContext) {
        SoundPoolManager.getInstance(mContext).load(R.raw.lockdata);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmClockHelper.ClockVo vo;

        Bundle bundle = intent.getBundleExtra(clockExtraKey);
        // A missing bundle selects the default alert instead of dropping the broadcast.
        if (bundle == null) {
            // 提供一个对应的默认的闹钟

            long[] pattern = {0, 400, 200, 1000, 0, 150, 0, 150}; // OFF/ON/OFF/ON...
            // Timings alternate off and on in milliseconds: 400 on, 200 off, 1000 on, then two 150
            // ms pulses with no gap, about 1.9 s in all; each on slot gets full amplitude 255 and
            // each off slot 0.
            int[] amplitudes = {0, 255, 0, 255, 0, 255, 0, 255};
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // Repeat index -1 plays the waveform once. Devices on API 26 or 27, or without
                // amplitude control, get a 3000 ms one-shot at amplitude 1 instead. Below 26 the
                // plain duration overload is used.
                if (Build.VERSION.SDK_INT >= 28 && vibrator.hasAmplitudeControl()) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1));
                } else if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(3000, 1));
                } else {
                    vibrator.vibrate(3000);
                }
            }

            // Clearing pending posts first keeps a burst of broadcasts from stacking several loads
            // on the queue.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(() -> {
                initLockData(context);
            });

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Vibration and the load are already triggered here, so a missing manager only skips
            // the notification.
            if (manager == null) {
                return;
            }

            // The channel id is fixed, so all default alerts share one channel.
            String channelId = "clock_default";
            String channelName = context.getString(R.string.unitClock);
            int icon = context.getApplicationInfo().icon;

            // 前台提醒
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Reuses a channel that already exists, since the system keeps most user-facing
                // settings, such as importance, after a channel is first created.
                NotificationChannel channel = manager.getNotificationChannel(channelId);
                if (channel == null) {
                    channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                }
                channel.setDescription("");
                channel.setBypassDnd(true);
                channel.setShowBadge(true);
                channel.setShowBadge(true);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                manager.createNotificationChannel(channel);
            }

            PendingIntent contentIntent;

            Intent intent1 = new Intent(context, SplashActivity.class);
            // API 31 and later require an explicit mutability flag. Both paths use request code 0
            // with the same target, so they share one PendingIntent.
            if (Build.VERSION.SDK_INT >= 31) {
                contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            // Fixed id 0 makes each new default alert replace the previous one instead of
            // stacking.
            manager.notify(0, new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(icon)
                    .setAutoCancel(false)
                    .setTicker("")//通知显示的初始文字
                    .setContentTitle(channelName)
                    .setContentText(context.getString(R.string.unit_convert_weight_hint))
                    .setContentIntent(contentIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_SOUND)
                    .build());
            return;
        } else {
            // A bundle without a readable clock object ends the broadcast silently, with no
            // vibration or notification.
            vo = (AlarmClockHelper.ClockVo) bundle.getSerializable(clockExtraKey);
            if (vo == null) {
                return;
            }
        }

        String voDescription = "vo \uff1a " + vo.toString();
        // The received clock is passed on before any alert is raised.
        AlarmClockHelper.onAlarmReceived(context, vo);

        Vibrator vibrator;

        long[] pattern = {0, 400, 200, 1000, 0, 150, 0, 150}; // OFF/ON/OFF/ON...
        int[] amplitudes = {0, 255, 0, 255, 0, 255, 0, 255};
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= 28 && vibrator.hasAmplitudeControl()) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1));
            } else if (Build.VERSION.SDK_INT >= 26) {
                VibrationEffect effect = VibrationEffect.createOneShot(3000L, 1);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(3000L);
            }
        }
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(() -> {
            refreshLockData(context);
        });

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        // An alarm whose calendar reads t milliseconds gets channel id String.valueOf(t), so two
        // alarms at the same instant share a channel.
        String channelId = String.valueOf(vo.getCalendar().getTimeInMillis());
        String channelName = context.getString(R.string.unitClock);
        int icon = context.getApplicationInfo().icon;

        // 前台提醒
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            }
            channel.setDescription("");
            channel.setBypassDnd(true);
            channel.setShowBadge(true);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }

        PendingIntent contentIntent;

        //创建 Intent并设置跳转页面
        Intent intent1 = new Intent(context, SplashActivity.class);
        if (Build.VERSION.SDK_INT >= 31) {
            contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        }

//创建一个发送通知接口
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setAutoCancel(false)
                .setTicker("")//通知显示的初始文字
                .setContentTitle(channelName)
                .setContentText(context.getString(R.string.unit_convert_weight_hint))
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_SOUND)
                .build();


        // Alarms with the same request code replace each other's notification, while different
        // codes stay side by side.
        manager.notify(vo.getRequestCode(), notification);

    }
}
