/*
 * Turns stored alarms into AlarmManager entries and keeps them repeating daily. rescheduleAlarm
 * moves a past time forward to its next occurrence and calls scheduleAlarm. scheduleAlarm arms an
 * exact wake-up alarm whose PendingIntent, from createPendingIntent, targets AlarmReceiver and
 * carries a ClockVo for the same time one day later, and onAlarmReceived schedules such a ClockVo
 * again. The entity's request code ties the PendingIntent, the cancelled job and the ClockVo to
 * one alarm.
 */
package com.dornenex.healthu.clock.core;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.dornenex.android.db.bean.AlarmEntity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 闹钟帮助类
 */
public class AlarmClockHelper {
    /**
     * 重新恢复闹钟
     */
    public static void rescheduleAlarm(Context context1, AlarmEntity entity) {
        // Only alarms switched on (flag 1) are armed.
        if (entity.getFlag() != 1) {
            return;
        }
        long timeStamp = entity.getTimeStamp();

        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        // 若时间已过去，则顺延到下一个相同时刻（秒数置零）
        Calendar nowTime = GregorianCalendar.getInstance();
        // A past time keeps its hour and minute and moves to today, or to tomorrow when today's
        // instance has passed; e.g. a stored 22:00 seen at 08:00 fires at 22:00 today.
        if (timeStamp < nowTime.getTimeInMillis()) {
            calendar.set(Calendar.YEAR, nowTime.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, nowTime.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_YEAR, nowTime.get(Calendar.DAY_OF_YEAR));
            // Seconds are cleared only on this path; a future timestamp is scheduled unchanged.
            calendar.set(Calendar.SECOND, 0);
            if (calendar.getTimeInMillis() <= nowTime.getTimeInMillis()) {
                // A stored 07:30 seen at 08:00 lands on 07:30 today, which is not after now, so it
                // moves to 07:30 tomorrow.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        ClockVo clockVo = new ClockVo(calendar, entity.getRequestCode());
        scheduleAlarm(context1, clockVo);
    }

    /**
     * 取消计划任务
     */
    public static void cancelAlarm(Context context1, AlarmEntity entity) {

        // Returns for enabled alarms, so this only clears alarms whose flag is not 1.
        if (entity.getFlag() == 1) return;

        AlarmManager alarm = (AlarmManager) context1.getSystemService(Context.ALARM_SERVICE);
        if (alarm == null) {
            return;
        }

        // Intent matching ignores extras, so this intent with the same request code finds the
        // PendingIntent made in createPendingIntent.
        Intent intent = new Intent(context1, AlarmReceiver.class);
        PendingIntent operation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 a mutability flag is needed, and this call returns the existing
            // PendingIntent or a new one. Below 31, FLAG_NO_CREATE yields null when none exists,
            // hence the null check.
            operation = PendingIntent.getBroadcast(context1, entity.getRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            operation = PendingIntent.getBroadcast(context1, entity.getRequestCode(), intent, PendingIntent.FLAG_NO_CREATE);
        }

        if (operation != null) {
            alarm.cancel(operation);
        }
        //取消对应的延迟工作
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler js = (JobScheduler) context1.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (js != null) {
                // The request code doubles as the job id.
                js.cancel(entity.getRequestCode());
            }
        }
    }

    /**
     * 调度闹钟任务
     */
    public static void scheduleAlarm(Context context1, ClockVo clockVo) {
        AlarmManager alarm = (AlarmManager) context1.getSystemService(Context.ALARM_SERVICE);
        if (alarm == null) {
            return;
        }

        Calendar cal = clockVo.getCalendar();
        PendingIntent operation = createPendingIntent(context1, cal, clockVo.getRequestCode());
        //设置闹钟，并且在Doze模式下也可以使用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), operation);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), operation);
        } else {
            alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), operation);
        }
    }

    /**
     * 清除提示通知
     */
    public static void cancelNotifications(Context context1) {
        NotificationManager nm = (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        nm.cancelAll();
    }

    @SuppressLint("WrongConstant")
    public static PendingIntent createPendingIntent(Context context1, Calendar cal, int requestCode) {
        Intent intent = new Intent(context1, AlarmReceiver.class);
        // 附带的时间为本次触发时间加一天
        Calendar newCal = GregorianCalendar.getInstance();
        // Adds a fixed 24 hours of milliseconds; for example, a trigger at 22:00 on one day
        // carries 22:00 the next day, which onAlarmReceived can arm in turn.
        newCal.setTimeInMillis(cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY);

        Bundle params = new Bundle();
        ClockVo clockVo = new ClockVo(newCal, requestCode);
        params.putSerializable(AlarmReceiver.clockExtraKey, clockVo);
        // The ClockVo sits inside a Bundle stored under the same key, so a reader unwraps the
        // Bundle first.
        intent.putExtra(AlarmReceiver.clockExtraKey, params);
        PendingIntent operation;
        if (Build.VERSION.SDK_INT >= 31) {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this
            // request code. AlarmManager replaces an alarm set with a matching PendingIntent, so
            // each request code has at most one pending alarm.
            operation = PendingIntent.getBroadcast(context1, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            operation = PendingIntent.getBroadcast(context1, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return operation;
    }

    /**
     * An alarm has fired: arm it again for the time it carries (the next day's).
     */
    public static void onAlarmReceived(Context context, ClockVo clockVo) {
        scheduleAlarm(context, clockVo);
    }

    /**
     * 启用或禁用开机接收器
     */
    public static void setBootReceiverEnabled(Context context, boolean enabled) {
        PackageManager pm = context.getPackageManager();
        ComponentName component = new ComponentName(context, AlarmBootReceiver.class);
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // DONT_KILL_APP keeps the running process alive; the setting persists until it is changed.
        pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }

    /**
     * Serializable so it can travel in the intent's Bundle; Calendar is itself Serializable.
     */
    public static class ClockVo implements Serializable {
        private Calendar calendar;
        private int requestCode;

        public ClockVo(Calendar calendar, int requestCode) {
            this.calendar = calendar;
            this.requestCode = requestCode;
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public int getRequestCode() {
            return requestCode;
        }

        @Override
        public String toString() {
            return "ClockVo{" +
                    "calendar=" + calendar +
                    ", requestCode=" + requestCode +
                    '}';
        }
    }
}
