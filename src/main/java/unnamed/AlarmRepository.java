package unnamed;

import com.dornenex.android.db.bean.AlarmEntity;

import java.util.List;

/**
 * The weigh-in reminder alarms stored in the app database (table ALARM_ENTITY).
 */
public class AlarmRepository {

    public static List<AlarmEntity> queryAll() {
        return DatabaseHolder.getSession().getAlarmEntityDao().loadAll();
    }
}
