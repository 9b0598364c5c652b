package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.AlarmEntity;
import com.dornenex.healthu.clock.core.AlarmClockHelper;

/**
 * Arms every stored alarm again; AlarmClockHelper.rescheduleAlarm skips those switched off.
 */
public class AlarmRescheduler {

    public static void reschedule(Context context) {
        for (AlarmEntity alarm : AlarmRepository.queryAll()) {
            AlarmClockHelper.rescheduleAlarm(context, alarm);
        }
    }
}
