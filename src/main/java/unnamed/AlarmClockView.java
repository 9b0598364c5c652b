package unnamed;

import com.dornenex.android.db.bean.AlarmEntity;

import java.util.List;

/**
 * The alarm list as its presenter sees it.
 */
public interface AlarmClockView {

    void queryAllAlarmClockSuccess(List<AlarmEntity> list);
}
