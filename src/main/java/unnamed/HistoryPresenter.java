/*
 * Handles the history screen's two menu actions. clearData asks for confirmation first. A
 * confirmed clear goes to deleteOnServer when logged in, which sends the records' server ids and
 * falls through to deleteLocally only on a 200 answer. deleteLocally is the single place where
 * local rows, the calendar cache and the refresh events are cleared. The view is told only if it
 * is still attached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.entity.ComMsgCode;
import com.google.gson.JsonParseException;
import com.dornenex.healthu.ui.activity.UnitSwitchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The history screen's title menu: the weight unit, and clearing all of a user's records.
 */
public class HistoryPresenter extends BasePresenter<BaseView> {

    /**
     * Opens the unit settings; the history list shows weights in the unit chosen there.
     */
    public void selectUnit(Context context, String uid) {
        context.startActivity(new Intent(context, UnitSwitchActivity.class));
    }

    /**
     * After confirmation, deletes every record of uid: on the server first when logged in (the
     * local rows go only once it answers 200), locally only otherwise. The calendar's marked days
     * go with them, and the screen is told.
     */
    public void clearData(final Context context, final String uid) {
        DialogUtils dialog = new DialogUtils(context, R.style.comDialog);
        dialog.setTitle(context.getString(com.dornenex.theme.R.string.warn_title));
        dialog.setContent(context.getString(com.dornenex.theme.R.string.history_clear_data));
        dialog.setOnCloseListener(new DialogUtils.ConfirmCallback() {
            @Override
            public void onResult(android.app.Dialog d, boolean confirm) {
                // A cancelled dialog leaves all data and the server untouched.
                if (!confirm) {
                    return;
                }
                // Login state is read when the user confirms, not when the dialog opened, so a
                // logout in between sends the clear down the local path.
                if (UserPrefs.getInstance().getLoginStatus()) {
                    deleteOnServer(context, uid);
                } else {
                    deleteLocally(uid);
                }
            }
        });
        dialog.show();
    }

    private void deleteOnServer(final Context context, final String uid) {
        // Only records with a non-null info id go into the request, but a successful answer still
        // deletes every local row of uid, including those without one.
        List<String> infoIds = new ArrayList<>();
        for (BodyFat bodyFat : BodyFatDao2.queryAll(uid)) {
            if (bodyFat.getInfoId() != null) {
                infoIds.add(bodyFat.getInfoId());
            }
        }
        // With no server ids there is nothing to delete remotely, so the local clear runs at once,
        // with no request and no toast.
        if (infoIds.isEmpty()) {
            deleteLocally(uid);
            return;
        }
        // The ids are sent as one JSON array; for example, two records give ["a1","b2"].
        ApiClient.getInstance().deleteData(MyApplication.getGson().toJson(infoIds), context, new BaseStringFormatter() {
            @Override
            public void onSuccess(HttpResponse response) {
                ComMsgCode comMsgCode;
                try {
                    comMsgCode = MyApplication.getGson().fromJson((String) response.getBody(), ComMsgCode.class);
                } catch (JsonParseException e) {
                    // A body that is not valid JSON is treated the same as a non-200 code instead
                    // of throwing.
                    comMsgCode = null;
                }
                // Only code 200 inside the body counts as success; any other code or an unparsable
                // body keeps every local row and shows deleteFail.
                if (comMsgCode != null && comMsgCode.getCode() == 200) {
                    deleteLocally(uid);
                    ToastUtil.showRes(context, com.dornenex.theme.R.string.deleteSuccess);
                } else {
                    ToastUtil.showRes(context, com.dornenex.theme.R.string.deleteFail);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // The base class's failure handling runs first; the records stay on the phone.
                super.onFailure(response);
                ToastUtil.showRes(context, com.dornenex.theme.R.string.netError);
            }
        });
    }

    private void deleteLocally(String uid) {
        BodyFatDao2.deleteByUid(uid);
        // The whole map is cleared, not just uid's entries.
        SchemeCache.getSchemeMap().clear();
        // The events are posted after the rows are deleted, so listeners that reload curve and
        // latest data read the emptied table.
        EventBusManager.getInstance().post("REFRESH_CURVE_DATA");
        EventBusManager.getInstance().post("EVENT_STRING_UPDATE_LAST_DATA");
        BaseView view = getView();
        // getView can be null if the screen detached while the server request was running.
        if (view != null) {
            view.dataCleared();
        }
    }
}
