package unnamed;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;

/**
 * The hold-weighing screen as its presenter sees it: the baby being weighed with its latest record,
 * and the end of a save.
 */
public interface BabyHoldView {

    void queryCurrentBabySuccess(UserInfo user, BodyFat lastBody);

    void saveBabyBodyDataSuccess();
}
