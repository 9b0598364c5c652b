package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.UserInfo;

/**
 * Makes a family member the current user: the member's profile goes into the prefs, and the
 * screens that show the current user's data are told to reload.
 */
public abstract class UserSwitcher {

    public static void switchUser(Context context, UserInfo userInfo) {
        AppUtils.applyUserInfo(UserPrefs.getInstance(context), userInfo);
        EventBusManager.getInstance().post("UPDATE_ADD_DELETE_USER");
    }
}
