/*
 * Tests the weigh-in alarms under Robolectric. Each test starts with a returning user, exact
 * alarms allowed and notification permission granted, and uses ShadowAlarmManager to list, peek at
 * and fire scheduled alarms. Alarms are AlarmEntity rows holding a time stamp, a flag (1 on, 0
 * off, as the switch assertions show) and a request code. store() inserts rows directly, and at()
 * builds the exact trigger times the assertions expect. tearDown resets two static fields so a
 * service flag or sound pool from one test does not reach the next.
 */
package com.dornenex.healthu.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.AlarmEntity;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.clock.core.AlarmBootService;
import com.dornenex.healthu.clock.core.AlarmClockHelper;
import com.dornenex.healthu.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import unnamed.AlarmRepository;
import unnamed.DatabaseHolder;
import unnamed.SoundPoolManager;

/**
 * The weigh-in reminders: the alarm list (started by its intent; nothing in the app opens it)
 * switches alarms and edits their time; a fired alarm posts the reminder, plays the tone and
 * re-arms for the next day; after boot and when the network comes back the stored alarms are
 * armed again. Rules: an alarm's next trigger time, and only switched-on alarms are armed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AlarmClockTest {

    private Application app;
    /**
     * Shadow of the app's AlarmManager, read through by every test.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // Static in the shadow, so it is reset to allowed before each test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        // Static state that would otherwise outlive the test.
        AlarmBootService.running = false;
        // Cleared so the next getInstance builds a new pool.
        SoundPoolManager.instance = null;
    }

    private static void idle() {
        // Runs queued main-looper work, such as broadcast receivers and click handlers, without
        // moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Local time on a day relative to today, to the whole minute. For example, at(1, 6, 45) is
     * tomorrow at 06:45:00.000, and at(-2, h, m) is two days back. Adding to DAY_OF_YEAR also
     * rolls across a year end.
     */
    private static long at(int daysFromToday, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, daysFromToday);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void store(long timeStamp, int flag, int requestCode) {
        // A null id lets the DAO assign one. The request code is also the id of the posted
        // reminder, as firedAlarmPostsTheReminderPlaysTheToneAndReArms checks with 5.
        DatabaseHolder.getSession().getAlarmEntityDao().insert(new AlarmEntity(null, timeStamp, flag, requestCode));
    }

    private static View row(RecyclerView list, int position, int id) {
        // An exact 360×640 layout makes the list bind its rows, and relaying out on each call
        // means a row shows the latest data.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void alarmListSwitchesAlarmsAndEditsTheirTime() {
        // With exact alarms not allowed, the screen opens the system request; they are allowed
        // again once that is checked.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        AlarmClockActivity screen = Robolectric.buildActivity(AlarmClockActivity.class,
                new Intent(app, AlarmClockActivity.class)).setup().get();
        // It asks for what reminders need: exact alarms, in the system settings.
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                shadowOf(screen).getNextStartedActivity().getAction());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        // First use: a morning and an evening alarm, both off.
        assertEquals(screen.getString(R.string.unitClock), screen.mTitle.getText().toString());
        RecyclerView list = screen.mContent;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("07:00", ((TextView) row(list, 0, R.id.alarm_clock_item_id_time)).getText().toString());
        assertEquals("21:00", ((TextView) row(list, 1, R.id.alarm_clock_item_id_time)).getText().toString());
        // Both default alarms are off, so nothing is armed.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Switching the morning one on stores it and arms it.
        row(list, 0, R.id.alarm_clock_item_id_switch).performClick();
        idle();
        assertEquals(1, AlarmRepository.queryAll().get(0).getFlag());
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Its time: the sheet's picker set to 06:45 and confirmed.
        row(list, 0, R.id.alarm_clock_item_id_time).performClick();
        idle();
        AlarmClockDialog dialog = (AlarmClockDialog) screen.getSupportFragmentManager().findFragmentByTag("AlarmClockDialog");
        assertNotNull(dialog);
        Calendar picked = Calendar.getInstance();
        // Tomorrow at 06:45, handed straight to the dialog's callback instead of scrolling the
        // picker.
        picked.setTimeInMillis(at(1, 6, 45));
        dialog.onSelectedDateChanged(picked);
        dialog.requireView().findViewById(R.id.alarm_clock_id_dialog_date_confirm).performClick();
        idle();
        assertEquals(at(1, 6, 45), AlarmRepository.queryAll().get(0).getTimeStamp());
        assertEquals("06:45", ((TextView) row(list, 0, R.id.alarm_clock_item_id_time)).getText().toString());
        assertEquals(at(1, 6, 45), alarms.peekNextScheduledAlarm().triggerAtTime);
        // Fired at 06:45, it is armed for 06:45 the next day, and so on.
        for (int day = 2; day <= 3; day++) {
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            idle();
            assertEquals(at(day, 6, 45), alarms.peekNextScheduledAlarm().triggerAtTime);
        }

        // Switching it off stores that and cancels it.
        row(list, 0, R.id.alarm_clock_item_id_switch).performClick();
        idle();
        assertEquals(0, AlarmRepository.queryAll().get(0).getFlag());
        // Switching off also cancels the armed alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedAlarmPostsTheReminderPlaysTheToneAndReArms() {
        // Tomorrow at 07:30, switched on, request code 5.
        store(at(1, 7, 30), 1, 5);
        AlarmClockHelper.rescheduleAlarm(app, AlarmRepository.queryAll().get(0));
        ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();
        assertEquals(at(1, 7, 30), armed.triggerAtTime);

        alarms.fireAlarm(armed);
        idle();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The reminder is posted under the alarm's request code, 5.
        Notification reminder = shadowOf(nm).getNotification(5);
        assertNotNull("no reminder posted", reminder);
        assertEquals(app.getString(R.string.unitClock), shadowOf(reminder).getContentTitle().toString());
        assertEquals(app.getString(R.string.unit_convert_weight_hint), shadowOf(reminder).getContentText().toString());
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // Re-armed for the same time the next day.
        assertEquals(at(2, 7, 30), alarms.peekNextScheduledAlarm().triggerAtTime);
        // The tone plays once it has loaded.
        SoundPoolManager sound = SoundPoolManager.getInstance(app);
        // The tone is checked only after the pool is told the sound has loaded.
        shadowOf(sound.soundPool).notifyResourceLoaded(R.raw.lockdata, true);
        assertTrue(shadowOf(sound.soundPool).wasResourcePlayed(R.raw.lockdata));
    }

    @Test
    public void afterBootOnlySwitchedOnAlarmsAreArmedAgain() {
        store(at(1, 7, 0), 1, 1);
        store(at(1, 21, 0), 0, 2);
        // The boot receiver hands the work to AlarmBootService, which is then run by hand.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the boot receiver started nothing", started);
        assertEquals(AlarmBootService.class.getName(), started.getComponent().getClassName());

        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<AlarmBootService> service = Robolectric.buildService(AlarmBootService.class, started).create().startCommand(0, 1);
        List<ShadowAlarmManager.ScheduledAlarm> armed = alarms.getScheduledAlarms();
        // Of the two stored rows, only the one with flag 1 is armed.
        assertEquals(1, armed.size());
        assertEquals(at(1, 7, 0), armed.get(0).triggerAtTime);
        // Its work done, the service stops itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void bootWithNoStoredAlarmsStartsNothing() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // With no stored rows, the receiver starts no service.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void networkBackArmsTheSwitchedOnAlarms() {
        store(at(1, 8, 15), 1, 3);
        store(at(1, 22, 0), 0, 4);
        // The connectivity broadcast arms alarms itself; no service is checked for.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        List<ShadowAlarmManager.ScheduledAlarm> armed = alarms.getScheduledAlarms();
        assertEquals(1, armed.size());
        assertEquals(at(1, 8, 15), armed.get(0).triggerAtTime);
    }

    @Test
    public void aPastAlarmTimeMovesToItsNextInstance() {
        // Stored two days ago at the minute an hour from now: next at that time today, not
        // tomorrow (tomorrow only when the hour crosses midnight).
        Calendar inAnHour = Calendar.getInstance();
        inAnHour.add(Calendar.HOUR_OF_DAY, 1);
        int hour = inAnHour.get(Calendar.HOUR_OF_DAY), minute = inAnHour.get(Calendar.MINUTE);
        // Expected time: today at that minute if it is still ahead, else tomorrow. For example, at
        // 23:30 "an hour from now" is 00:30, and today's 00:30 has passed, so the next one is
        // tomorrow at 00:30.
        long next = at(0, hour, minute) > System.currentTimeMillis() ? at(0, hour, minute) : at(1, hour, minute);
        // The stored stamp is 15 s past the minute, yet the expected time is on the whole minute,
        // so the next instance keeps only the hour and minute.
        AlarmClockHelper.rescheduleAlarm(app, new AlarmEntity(1L, at(-2, hour, minute) + 15_000, 1, 7));
        // getNextScheduledAlarm removes the alarm it returns, so each check sees only the alarm
        // just armed.
        assertEquals(next, alarms.getNextScheduledAlarm().triggerAtTime);
        // A time still ahead is kept as stored.
        long ahead = System.currentTimeMillis() + 3_600_000;
        AlarmClockHelper.rescheduleAlarm(app, new AlarmEntity(2L, ahead, 1, 8));
        assertEquals(ahead, alarms.getNextScheduledAlarm().triggerAtTime);
        // A switched-off alarm is not armed.
        AlarmClockHelper.rescheduleAlarm(app, new AlarmEntity(3L, ahead, 0, 9));
        // The alarm armed at ahead was already removed by getNextScheduledAlarm, so any alarm
        // found at that time could only come from the switched-off row.
        assertFalse(alarms.getScheduledAlarms().stream().anyMatch(a -> a.triggerAtTime == ahead));
    }
}
