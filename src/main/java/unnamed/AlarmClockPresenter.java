package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.AlarmEntity;
import com.dornenex.healthu.clock.core.AlarmClockHelper;

import java.util.Calendar;

/**
 * Keeps the weigh-in reminder alarms: on first use it stores a morning (07:00) and an evening
 * (21:00) alarm, both off, with request codes 1 and 2; a change is stored and the alarm is armed
 * when on, cancelled when off.
 */
public class AlarmClockPresenter extends BasePresenter<AlarmClockView> {

    private static final int[] DEFAULT_HOURS = {7, 21};

    public void initAlarmClock(Context context) {
        if (!AlarmRepository.queryAll().isEmpty()) return;
        for (int i = 0; i < DEFAULT_HOURS.length; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, DEFAULT_HOURS[i]);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            DatabaseHolder.getSession().getAlarmEntityDao()
                    .insert(new AlarmEntity(null, calendar.getTimeInMillis(), 0, i + 1));
        }
    }

    public void queryAllAlarmClock(Context context) {
        AlarmClockView view = getView();
        if (view != null) {
            view.queryAllAlarmClockSuccess(AlarmRepository.queryAll());
        }
    }

    public void updateAlarmClock(Context context, AlarmEntity entity) {
        DatabaseHolder.getSession().getAlarmEntityDao().update(entity);
        if (entity.getFlag() == 1) {
            AlarmClockHelper.rescheduleAlarm(context, entity);
        } else {
            AlarmClockHelper.cancelAlarm(context, entity);
        }
    }
}
