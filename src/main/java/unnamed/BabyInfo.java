package unnamed;

import com.dornenex.android.db.bean.UserInfo;

/**
 * The baby profile screen as its presenter sees it.
 */
public interface BabyInfo {

    void queryCurrentBabySuccess(UserInfo info, double weightKg, boolean isAddBaby);

    void updateUserInfoSuccess();

    void deleteBabySuccess();

    void deleteBabyFail();
}
