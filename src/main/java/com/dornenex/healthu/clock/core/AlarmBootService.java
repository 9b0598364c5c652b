/*
 * Re-arms stored alarms in a short-lived service. start() is the gate: on API 33+ it gives up
 * without the notification permission, it returns when no alarms exist, and the static running
 * flag keeps it from starting a second copy while one is alive. onCreate enters the foreground and
 * sets running. onStartCommand schedules each enabled alarm through AlarmClockHelper, turns the
 * boot receiver on and stops the service, and onDestroy clears running.
 */
package com.dornenex.healthu.clock.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dornenex.android.db.bean.AlarmEntity;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.SplashActivity;

import java.util.List;

import unnamed.AlarmRepository;

/**
 * 开机重新调闹钟服务
 */
public class AlarmBootService extends Service {
    /**
     * Process-wide: set in onCreate, cleared in onDestroy and read on every start call without
     * locking.
     */
    public static boolean running = false;
    public NotificationManager nm;

    public static void start(Context context) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.TIRAMISU) {
            //检查是否有通知栏权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (context == null) return;
        //重新调度闹钟
        List<AlarmEntity> list = AlarmRepository.queryAll();
        // With nothing to re-arm, no service and no foreground notification are started.
        if (list.isEmpty()) return;
        Intent startIntent = new Intent(context, AlarmBootService.class);
        try {
            if (!running) {
                // From API 26, a service started this way must call startForeground soon after,
                // which showForegroundNotification does in onCreate; earlier versions use a plain
                // start.
                if (currentApiVersion >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startIntent);
                } else {
                    context.startService(startIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    public final void showForegroundNotification() {
        // Below API 26 the service runs without a notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent notificationIntent = new Intent(this, SplashActivity.class);
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request code 0; tapping the notification opens SplashActivity.
                    pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_NO_CREATE);
                }

                Notification.Builder builder = new Notification.Builder(this.getApplicationContext())
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(getApplicationInfo().icon)
                        .setContentTitle(getResources().getString(R.string.my_app_name))
                        .setWhen(System.currentTimeMillis());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String NOTIFICATION_CHANNEL_ID = "1";
                    String channelName = "1";
                    // A minimum-importance channel with no lights, no badge and no lock-screen
                    // content keeps the required notification low-key.
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
                    notificationChannel.enableLights(false);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.createNotificationChannel(notificationChannel);
                    builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                }
                Notification notification = builder.build();
                notification.defaults = Notification.DEFAULT_SOUND;
                // Id 1 is the same id passed to nm.cancel right after.
                startForeground(1, notification);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (null != nm) {
                        nm.cancel(1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
        // This is set after startForeground, and start() skips new start requests while it is
        // true.
        running = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (running) {
            running = false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 重新调度闹钟
        List<AlarmEntity> list = AlarmRepository.queryAll();
        // rescheduleAlarm itself skips entities whose flag is not 1, so every stored alarm can be
        // passed in.
        if (list != null && !list.isEmpty()) {
            for (AlarmEntity alarm : list) {
                AlarmClockHelper.rescheduleAlarm(this, alarm);
            }
            // 启用开机启动接收器
            AlarmClockHelper.setBootReceiverEnabled(this, true);
        }
        // The one-time work is done, so the service and its foreground notification end here.
        stopSelf(startId);
        // stopSelf(startId) stops the service only if no newer start request has arrived; the
        // return value is the Service default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
