/*
 * Lets the user review weigh-ins that arrived from a Wi-Fi scale without an owner, tick some, and
 * either claim them for a chosen user or ignore them. The rows come from WifiDataClaimManager, are
 * sorted by timestamp, and sit beside a Boolean selection list matched to them by index. A claim
 * is driven by a state field: the user picked in ClaimSelectDialog reaches startCalim through the
 * handler, BodyFat rows are built and stored locally, a claim request goes out over the long link,
 * and a 15-second timer waits for a socket event with code 2005 before the claimed data is
 * uploaded over HTTP. EventBus events delivered on the main thread also remove rows claimed
 * elsewhere (code 2004) and reload the list. Failures, the timeout and server replies end in
 * closeClaimingDlg, which stops the timer and returns the state to idle.
 */
package com.dornenex.healthu.business.wifi;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.android.db.bean.WifiUnclaimData;
import com.dornenex.device.BodyFatHelper;
import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.WifiDataClaimAdapter;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.ComMsgCode;
import com.dornenex.healthu.entity.WifiBodyFat;
import com.dornenex.healthu.entity.WifiDataClaimedByOthersBean;
import com.dornenex.healthu.entity.WifiSocketStringDataBean;
import com.dornenex.healthu.ui.activity.WrapContentLinearLayoutManager;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BodyFatDao2;
import unnamed.ClaimSelectDialog;
import unnamed.EventBusManager;
import unnamed.GoogleFitHelper;
import unnamed.HttpResponse;
import unnamed.Logger2;
import unnamed.NetworkUtils;
import unnamed.SamsungHealthCallback;
import unnamed.SamsungHealthHelper;
import unnamed.SocketHelper;
import unnamed.ThemeManager;
import unnamed.DeviceDataUtil;
import unnamed.AppUtils;
import unnamed.UserPrefs;
import unnamed.ApiClient;
import unnamed.BaseStringFormatter;
import unnamed.TimeUtils;
import unnamed.ToastUtil;
import unnamed.WifiDataClaimManager;
import unnamed.UserCache;

/**
 * Also acts as the listener for WifiDataClaimManager's claim and ignore requests, whose results
 * arrive in onCliaimOrUnclsimSuccess and onCliaimOrUnclsimFail.
 */
public class WifiDataClaimActivity extends BaseActivity implements WifiDataClaimManager.WifiDataClaimManagerListener {

    /**
     * Message code for the ClaimSelectDialog path: ActivityHandler treats msg.obj as the chosen
     * UserInfo.
     */
    private static final int MSG_WIFI_SELECTED_USER = 5001;

    /**
     * Posted by the waiting timer's thread once MAX_WEB_SOCKET_WAITING_DURATION has passed;
     * stopWaitingTimer removes it from the queue so a late one cannot fire after a reply.
     */
    private static final int MSG_WAITING_CLAIM_OK_TIMEOUT = 5006;
    /**
     * Claim states. startCalim starts only from IDLE, and closeClaimingDlg always sets IDLE again,
     * so TIMEOUT and CLAIM_FAILED last only until that reset, which follows them at once.
     */
    private static final int CLAIM_STATE_IDLE = 0;
    private static final int CLAIM_STATE_CLAIMING = 1;
    private static final int CLAIM_STATE_WAITING_CLAIM_OK = 2;
    private static final int CLAIM_STATE_WAITING_TIMEOUT = 3; //MSG_WAITING_CLAIM_OK_TIMEOUT
    private static final int CLAIM_STATE_CLAIM_OK = 4; // WifiSocketStringDataBean.code=2005
    private static final int CLAIM_STATE_CLAIM_FAILED = 5;  // WifiDataClaimedByOthersBean.code=2004
    /**
     * 15 seconds expressed in milliseconds, the unit Timer.schedule takes for its delay.
     */
    private static final int MAX_WEB_SOCKET_WAITING_DURATION = 15*1000;

    /**
     * The timer thread never writes this field; it hands the timeout to the handler, which changes
     * the state.
     */
    private int claimState = CLAIM_STATE_IDLE;

    /**
     * Static, so it outlives the instance. initView replaces it with a handler bound to the newest
     * activity, and that handler reaches the activity only through a weak reference.
     */
    private static ActivityHandler handler;
    /**
     * One tick flag per row, matched by index to wifiUnclaimDataList. Every loop here reads both
     * lists with the same i, so a change to one list must be made to the other at the same
     * position. It is public and static, so code outside this class can read and set it, and
     * initUnclaimData replaces it with a new list.
     */
    public static List<Boolean> stateList = new ArrayList<Boolean>();
    private Context context;
    private RecyclerView dataRecyclerView;
    private List<WifiUnclaimData> wifiUnclaimDataList = new ArrayList<>();
    /**
     * Built by sendClaimedInfoByLongLink for the current claim. Each entry pairs a BodyFat with
     * its claim key, and sendClaimedInfo sends the whole list as JSON.
     */
    private List<WifiBodyFat> wifiBodyFatList = new ArrayList<>();
    /**
     * Holds the same BodyFat objects as wifiBodyFatList. They are kept so the local rows can be
     * flagged, deleted or sorted when the server answers.
     */
    private List<BodyFat> bodyFatList = new ArrayList<>();
    private WifiDataClaimAdapter wifiDataClaimAdapter;
    private int selectedDataCount;
    /**
     * Row count shown in tvDataCount; it is refreshed only while the list is non-empty.
     */
    private int unClaimedCount;
    /**
     * State of the select-all toggle in tv_tab_et. It is not reset when rows are ticked one by
     * one.
     */
    private boolean isCheck;
    private Button ivIgnore;
    private Button ivMine;
    private Dialog claimingDlg;
    private TextView tv_loginBack;
    private TextView tv_tab_et;
    private TextView tvDataCount;
    private ClaimSelectDialog fcDialog;
    /**
     * User chosen in ClaimSelectDialog. It stays set after the claim, so a later ignore sends this
     * uid rather than the signed-in one.
     */
    private UserInfo curSelectedUser;
    private Timer waitingTimer;
    private TimerTask waitingTimerTask;
    private SamsungHealthHelper samsungHealth;

    /**
     * Pushes the newest claimed weight out of the app, but only when the first cached user has the
     * uid held by settingManager. Google Fit gets a weight record when it is enabled. The weight
     * upload is called on the current thread, while the fat upload runs on a new thread and is
     * skipped when fat is zero or below. Both values go out as strings built by concatenation, so
     * 72.5 is sent as "72.5".
     */
    private void addGoogleFitAndFitBitData(final BodyFat bodyFat) {
        if (!UserCache.getInstance().getUserList().isEmpty()) {
            if (UserCache.getInstance().getUserList().get(0).getUid().equals(settingManager.getUid())) {
                if (GoogleFitHelper.isGoogleFitEnabled(context)) {

                    GoogleFitHelper.addWeightRecord(context,(float) bodyFat.getWeightKg());
                }
                ApiClient.getInstance().uploadWeight(context, bodyFat.getWeightKg() + "");
                if (bodyFat.getFat() > 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ApiClient.getInstance().uploadFat(context, bodyFat.getFat() + "");
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Writes weight, fat, muscle, BMR and water to Samsung Health only when its switch is on. The
     * callback only logs the result code, so a failure is never shown to the user.
     */
    private void addSamsungHealth(double weight, double fat, double muscle, int bmr, double water) {
        Logger2.log("resultCode====体重：" + weight+"脂肪："+fat+"肌肉："+muscle+"BMR："+bmr+"水分："+water);
        if (settingManager.getSamsungHealthSwitch())
            SamsungHealthHelper.saveBodyComposition(weight, fat, muscle, bmr,water, new SamsungHealthCallback() {

                @Override
                public void onResult(int resultCode) {
                    Logger2.log("resultCode====" + resultCode);
                }
            });
    }

    /**
     * Counts the ticked rows. With at least one, it opens ClaimSelectDialog with the static
     * handler, whose MSG_WIFI_SELECTED_USER case dismisses the dialog and starts the claim for the
     * chosen user. With none, it shows a toast and changes no state.
     */
    private void claimSelectedData() {

        selectedDataCount = 0;
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i))
                selectedDataCount++;
        }
        if (selectedDataCount > 0) {
            fcDialog = new ClaimSelectDialog(context, handler, R.style.MyDialog);
            fcDialog.show();
        } else {
            String msgStr = getString(R.string.wifi_data_claim_no_selected_data);
            ToastUtil.show(context, msgStr);

        }
    }

    /**
     * Runs on the handler after 15 s without a 2005 reply. The rows stay in the list, and any
     * BodyFat rows already inserted stay in the database. The dialog closes and the state returns
     * to idle, so the user can try again.
     */
    private void claimWaitingTimerOut() {
        setClaimState(CLAIM_STATE_WAITING_TIMEOUT);
        String msgStr = getString(R.string.wifi_data_claim_net_error);
        ToastUtil.show(context, msgStr);
        closeClaimingDlg();
    }

    /**
     * Shared teardown for a claim or an ignore. It also stops the timer and resets the state to
     * idle, which is what lets the next startCalim run. The dialog reference is cleared only when
     * the dialog was showing; a hidden dialog is kept and reused by showClaimingDlg.
     */
    private void closeClaimingDlg() {

        if (claimingDlg != null && claimingDlg.isShowing()) {
            claimingDlg.dismiss();
            claimingDlg = null;
        }
        stopWaitingTimer();
        setClaimState(CLAIM_STATE_IDLE);
    }

    /**
     * Removes every ticked row. Each one is first deleted through SocketHelper, then both lists
     * are walked together with iterators so that a removal at one index happens in both. Example:
     * flags [true,false,true] over rows A, B, C leave only B, with flag false. When no row
     * remains, the adapter is cleared, the select dialog is closed and the activity finishes.
     */
    private void deleteSelectedData() {

        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i)) {
                WifiUnclaimData data = wifiUnclaimDataList.get(i);
                SocketHelper.deleteUnclaimData(data); //删除未认领数据
            }
        }
        Iterator<Boolean> iterator = stateList.iterator();
        Iterator<WifiUnclaimData> dataIterator = wifiUnclaimDataList.iterator();
        // Removing through both iterators avoids skipping the element after each removed one,
        // which a forward index loop calling remove(i) would do.
        while (iterator.hasNext())
        {
            boolean isChecked = iterator.next();
            WifiUnclaimData data = dataIterator.next();
            if (isChecked)
            {
                iterator.remove();
                dataIterator.remove();
            }
        }
        Logger2.debug("deleteSelectedData(): size=" + wifiUnclaimDataList.size());
        if (wifiUnclaimDataList.size() > 0 ) {
            wifiDataClaimAdapter.notifyDataSetChanged();
            updateDisplayCounts();
        } else {
            wifiDataClaimAdapter.clearData();
            if (fcDialog != null)
                fcDialog.dismiss();
            finish();
        }
    }

    /**
     * Removes the rows whose claim key appears in claimKeys, deleting each through SocketHelper
     * and dropping the same index from stateList. Only the first row with a given key is removed,
     * and keys that match no row are ignored. If the list ends up empty, the activity finishes, as
     * in deleteSelectedData.
     */
    private void deleteWifiUnclaimData(List<String> claimKeys) {
        for (int i = 0; i < claimKeys.size(); i++) {
            String claimKey = claimKeys.get(i);
            for (int j = 0; j < wifiUnclaimDataList.size(); j++) {
                if (wifiUnclaimDataList.get(j).getClaimKey().equals(claimKey)) {
                    SocketHelper.deleteUnclaimData(wifiUnclaimDataList.get(j)); //删除未认领数据
                    // Both removals use index j and are followed by the break, so the inner loop
                    // never goes on with shifted indices.
                    wifiUnclaimDataList.remove(j);
                    stateList.remove(j);
                    break;
                }
            }
        }
        if (wifiUnclaimDataList.size() > 0) {
            wifiDataClaimAdapter.notifyDataSetChanged();
            updateDisplayCounts();
        } else {

            wifiDataClaimAdapter.clearData();
            if (fcDialog != null && fcDialog.isShowing())
                fcDialog.dismiss();
            finish();
        }
    }

    /**
     * Ignore uses the same long-link request as a claim, with type 2. The dialog is shown before
     * sending. The state is left unchanged, so a later 2005 reply takes the branch that only
     * removes the ticked rows.
     */
    private void ignoreSelectedData() {

        selectedDataCount = 0;
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i))
                selectedDataCount++;
        }
        if (selectedDataCount > 0) {
            //界面显示加载中
            String msgStr = getString(R.string.wifi_data_ignoring);
            showClaimingDlg(msgStr);
            //网络端开始提交选择数据 --流程跟认领一样的接口
            sendClaimInfoByLongLink(2);
        } else {
            String msgStr = getString(R.string.wifi_data_claim_no_selected_data);
            ToastUtil.show(context, msgStr);
        }
    }

    private void initSamsungHealth() {
        samsungHealth = new SamsungHealthHelper(this,WifiDataClaimActivity.this);
    }

    /**
     * Reloads the rows from WifiDataClaimManager and sets every flag to false, so a reload drops
     * any selection. If the list is null or empty, no adapter is created or updated here, and
     * unClaimedCount keeps its old value; initData sets it to 0 first.
     */
    private void initUnclaimData() {

        stateList = new ArrayList<Boolean>(); // 存放checkbox 状态
        wifiUnclaimDataList = WifiDataClaimManager.getUnclaimedList();

        if (wifiUnclaimDataList != null && wifiUnclaimDataList.size() > 0) {
            unClaimedCount = wifiUnclaimDataList.size();
            for (int i = 0; i < unClaimedCount; i++) {
                stateList.add(i, false);
            }
        }

        if (wifiUnclaimDataList != null && wifiUnclaimDataList.size() > 0) {
            // The sort runs after the flags are filled. All flags are false at that point, so
            // moving rows cannot misalign them. The comparator swaps its arguments when it calls
            // TimeUtils.compare, which reverses that method's order.
            Collections.sort(wifiUnclaimDataList, new Comparator() {
                private int compareByTimestamp(WifiUnclaimData dt1, WifiUnclaimData dt2) {
                    long timestamp1 = Long.valueOf(dt1.getTimestamp());
                    long timestamp2 = Long.valueOf(dt2.getTimestamp());
                    return TimeUtils.compare(timestamp2, timestamp1);
                }
                @Override
                public int compare(Object obj1, Object obj2) {
                    WifiUnclaimData dt1 = (WifiUnclaimData) obj1;
                    WifiUnclaimData dt2 = (WifiUnclaimData) obj2;
                    return compareByTimestamp(dt1, dt2);
                }
            });

            if (wifiDataClaimAdapter == null) {
                wifiDataClaimAdapter = new WifiDataClaimAdapter(context, wifiUnclaimDataList);
                dataRecyclerView.setAdapter(wifiDataClaimAdapter);
            } else {
                wifiDataClaimAdapter.setData(wifiUnclaimDataList);
            }
        }
    }

    /**
     * Adds one row at the front and sorts again. Sorting moves rows but not their flags, so the
     * keys of ticked rows are saved first. After the sort, each row whose key was saved is ticked
     * again by matching its claim key.
     */
    private void insertNewUnclaimData(WifiUnclaimData data) {

        List<Boolean> newStateList = new ArrayList<Boolean>(); // 存放checkbox 状态
        List<WifiUnclaimData> newWifiUnclaimDataList = new ArrayList<>();
        List<String> selectedClaimKeys = new ArrayList<>();

        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i))
                selectedClaimKeys.add(wifiUnclaimDataList.get(i).getClaimKey());
        }
        newStateList.add(false);
        newWifiUnclaimDataList.add(data);
        // Copies the old rows and flags one place down, behind the new unticked row at index 0.
        for (int i = 1; i <= stateList.size(); i++) {
            newStateList.add(stateList.get(i-1));
            newWifiUnclaimDataList.add(wifiUnclaimDataList.get(i-1));
        }

        stateList = newStateList;
        wifiUnclaimDataList = newWifiUnclaimDataList;
        unClaimedCount = newWifiUnclaimDataList.size();

        if (unClaimedCount <= 0) {
            return;
        }

        Collections.sort(wifiUnclaimDataList, new Comparator() {
            private int compareByTimestamp(WifiUnclaimData dt1, WifiUnclaimData dt2) {
                long timestamp1 = Long.valueOf(dt1.getTimestamp());
                long timestamp2 = Long.valueOf(dt2.getTimestamp());
                return TimeUtils.compare(timestamp2, timestamp1);
            }
            @Override
            public int compare(Object obj1, Object obj2) {
                WifiUnclaimData dt1 = (WifiUnclaimData) obj1;
                WifiUnclaimData dt2 = (WifiUnclaimData) obj2;
                return compareByTimestamp(dt1, dt2);
            }
        });

        for (int i = 0; i < unClaimedCount; i++) {
            String claimKey = wifiUnclaimDataList.get(i).getClaimKey();
            for (int j = 0; j < selectedClaimKeys.size(); j++) {
                if (claimKey.equals(selectedClaimKeys.get(j))) {
                    stateList.set(i, true);
                    break;
                }
            }
        }

        if (wifiDataClaimAdapter == null) {
            wifiDataClaimAdapter = new WifiDataClaimAdapter(context, wifiUnclaimDataList);
            dataRecyclerView.setAdapter(wifiDataClaimAdapter);
        } else {
            wifiDataClaimAdapter.setData(wifiUnclaimDataList);
        }

        updateDisplayCounts();
    }

    /**
     * Sends the claim keys of every ticked row, with type 1 for a claim or 2 for an ignore. If the
     * uid, email or prefix id setting is null, nothing is sent and the dialog closes. The request
     * names curSelectedUser's uid, or the signed-in uid when no user has been chosen yet. The
     * result comes back through onCliaimOrUnclsimSuccess or onCliaimOrUnclsimFail.
     */
    private void sendClaimInfoByLongLink(final int type) { // type=1 认领； type=2 忽略
        String uid = settingManager.getUid();
        String email = settingManager.getEmail();
        String prefixId = settingManager.getAppPrefixId();

        List<String> claimKeys = new ArrayList<>();
        if (uid == null || email == null || prefixId == null) {
            closeClaimingDlg();
            return;
        }
        //组装被选中提交的数据
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i)) {
                String claimKey = wifiUnclaimDataList.get(i).getClaimKey();
                claimKeys.add(claimKey);
            }
        }
        //网络端开始认领数据
        String claimUId = curSelectedUser == null ? settingManager.getUid() : curSelectedUser.getUid();

        WifiDataClaimManager.sendClaimRequest(type, claimUId, claimKeys, this);
    }
    /**
     * Uploads the claimed entries as one JSON array once the socket has confirmed the claim. Both
     * callbacks parse the body as a ComMsgCode. Code 1018 means the data was already claimed, so
     * the locally inserted rows are deleted and a refresh event is posted.
     */
    private void sendClaimedInfo() { // 将选中的body_fat集合上传到服务器

        final String cloudv2JsonData;
        if (wifiBodyFatList != null) {
            cloudv2JsonData = MyApplication.getGson().toJson(wifiBodyFatList);
            Logger2.info("sendClaimedInfo(): json=" + cloudv2JsonData);
        } else {
            return;
        }

        ApiClient.getInstance().uploadClaimedData(cloudv2JsonData, context, new BaseStringFormatter() {

            @Override
            public void onSuccess(HttpResponse response) {
                super.onSuccess(response);
                if (response == null)
                    return;
                //1018:代表数据已经被认领
                try {

                    Logger2.info("****" + "response-->" + response.getMessage());
                    String body = (String) response.getBody();
                    ComMsgCode comMsgCode = MyApplication.getGson().fromJson(body, ComMsgCode.class);
                    Logger2.info("****" + "comMsgCode-->" + comMsgCode);
                    // The dialog closes before the code is checked, so it closes for every body
                    // that parses.
                    closeClaimingDlg();
                    if (comMsgCode != null && comMsgCode.getCode() == 1018) {
                        String message = getString(R.string.wifi_data_claim_conficting);
                        ToastUtil.show(context, message);
                        if (bodyFatList != null && !bodyFatList.isEmpty()) {
                            for (BodyFat bodyFat : bodyFatList) {
                                BodyFatDao2.delete(bodyFat); // 删除数据库中的数据
                            }
                            EventBusManager.getInstance().post("FLAG_UPDATE_WIFISCALE_UNUSUALDATA");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    closeClaimingDlg();
                }

            }

            // The error callback also reads the body. Code 200 here completes the claim and 1018
            // is a conflict. Any other code shows the conflict toast and posts a refresh.
            @Override
            public void onError(HttpResponse response) {
                if (response == null)
                    return;
                try {
                    String body = (String) response.getBody();
                    ComMsgCode comMsgCode = MyApplication.getGson().fromJson(body, ComMsgCode.class);
                    Logger2.info("****" + "comMsgCode--> " + comMsgCode);
                    closeClaimingDlg();
                    if (comMsgCode != null) {
                        Logger2.info("****" + "comMsgCode--> " + comMsgCode.getCode());
                    }
                    if (comMsgCode != null && comMsgCode.getCode() == 200) {
                        //更新最新测量数据
                        if (bodyFatList == null || bodyFatList.isEmpty()) {
                            return;
                        }
                        try {
                            // Sorted with swapped arguments, like the unclaimed list, so index 0
                            // is the row passed to addGoogleFitAndFitBitData below. If the sort
                            // fails, the error is only logged and the rows are still updated.
                            Collections.sort(bodyFatList, new Comparator() {
                                private int compareByTime(BodyFat t1, BodyFat t2) {
                                    long timestamp1 = t1.getTimeStamp();
                                    long timestamp2 = t2.getTimeStamp();
                                    return TimeUtils.compare(timestamp2, timestamp1);
                                }

                                @Override
                                public int compare(Object obj1, Object obj2) {
                                    BodyFat t1 = (BodyFat) obj1;
                                    BodyFat t2 = (BodyFat) obj2;
                                    return compareByTime(t1, t2);
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        for (BodyFat bodyFat : bodyFatList) {
                            if (bodyFat != null) {
                                Logger2.verbose("bodyFat = " + bodyFat.toString());
                                //更新的标志位置已认领
                                bodyFat.setFlag(1);
                                BodyFatDao2.update(bodyFat);
                            }
                        }

                        if (bodyFatList.size() > 0) {
                            addGoogleFitAndFitBitData(bodyFatList.get(0));
                        }
                        Logger2.info("sendClaimedInfo(): bodyFatList size=" + bodyFatList.size());
                        // Posts the list itself on EventBus. deleteSelectedData then removes the
                        // claimed rows from the screen and finishes the activity if none are left.
                        EventBusManager.getInstance().post(bodyFatList);
                        //认领成功后将选择数据从经常的列表里删除
                        deleteSelectedData();
                    } else if (comMsgCode != null && comMsgCode.getCode() == 1018) {
                        String message = getString(R.string.wifi_data_claim_conficting);
                        ToastUtil.show(context, message);
                        for (BodyFat bodyFat : bodyFatList) {
                            BodyFatDao2.delete(bodyFat); // 删除数据库中的数据
                        }
                        EventBusManager.getInstance().post("FLAG_UPDATE_WIFISCALE_UNUSUALDATA");

                    } else {
                        // For any other code, the local rows are left in the database as they are.
                        EventBusManager.getInstance().post("FLAG_UPDATE_WIFISCALE_UNUSUALDATA");
                        String message = getString(R.string.wifi_data_claim_conficting);
                        ToastUtil.show(context, message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    closeClaimingDlg();
                }
            }
        });
    }
    /**
     * For every ticked row, builds a BodyFat from the raw weight and impedance with
     * curSelectedUser's height, sex and age. It inserts that row into the local database, unless
     * it already exists, before the server has confirmed the claim. Each BodyFat goes into
     * bodyFatList and, paired with its claim key, into wifiBodyFatList. If nothing was built or
     * the network is down, the dialog closes and no request is sent, while the inserted rows stay.
     */
    private void sendClaimedInfoByLongLink() { // 通过long-link 将认领数据发送到HM

        // Fresh lists for each claim, so entries from an earlier claim are not sent again.
        wifiBodyFatList = new ArrayList<>();
        bodyFatList = new ArrayList<>();
        for (int i = 0; i < stateList.size(); i++) {
            if (!stateList.get(i))
                continue;
            WifiUnclaimData data = wifiUnclaimDataList.get(i);
            if (data != null) {
                int heartRate = data.getHeartRate();
                String modelName = DeviceDataUtil.getModelName(data.getSn());
                // curSelectedUser must be set before this runs; startCalim sets it first. Height
                // is cast to int, so 172.6 cm becomes 172.
                PPUserModel ppUserModel = new PPUserModel.Builder()
                        .setHeight((int) curSelectedUser.getHeightCm())
                        .setSex(UserUtil.getEnumSexType(curSelectedUser.getSex()))
                        .setAge(curSelectedUser.getAge())
                        .setAthleteMode(UserPrefs.getInstance().getAthleteModeSwitch())
                        .build();
                // The model name is passed as both constructor arguments.
                PPDeviceModel ppDeviceModel = new PPDeviceModel(modelName, modelName);

                int accuracyType = DeviceDataUtil.getAccuracyType(data.getSn(), data.getMac());
                PPBodyBaseModel ppBodyFatModel = new PPBodyFatModel(data.getWeight(), data.getImpedance(), ppUserModel, ppDeviceModel, PPUnitType.Unit_KG);
                ppBodyFatModel.setPpHeartRate(heartRate);

                String infoId = data.getInfoId();
                // A row without an info id gets a random UUID, so the BodyFat is never built with
                // a null id. The conflict handling matches local rows by this id.
                if (infoId == null) {
                    infoId = UUID.randomUUID().toString();
                }
                int deviceId = DeviceDataUtil.getDeviceId(data.getSn());
                WifiBodyFat wifiBodyFat = new WifiBodyFat(); // 准备提交到HM
                //准备插入本地数据库中
                final BodyFat bodyFat = BodyFatHelper.getBodyFat(ppBodyFatModel, Long.valueOf(data.getTimestamp()), infoId,
                        curSelectedUser.getUid(), heartRate, deviceId);
                bodyFat.setAccuracyType(accuracyType);
                wifiBodyFat.setBodyFat(bodyFat);
                // The exists check keeps a repeated claim of the same measurement from inserting a
                // second row. The object is still added to both lists.
                if (!BodyFatDao2.exists(bodyFat)) {
                    BodyFatDao2.insert(bodyFat);
                }
                wifiBodyFat.setClaimKey(data.getClaimKey());
                wifiBodyFatList.add(wifiBodyFat); //准备提交的
                bodyFatList.add(bodyFat); //准备插入数据库

            }
        }
        //network available
        if (wifiBodyFatList.size() <= 0 || !NetworkUtils.isNetworkAvailable(context)) {
            closeClaimingDlg();
            return;
        }
        sendClaimInfoByLongLink(1);
    }

    /**
     * Shows the progress dialog with msgStr as its hint, or hides the hint when msgStr is null or
     * empty. It returns at once if a dialog is already showing, so a second call cannot change the
     * text. The dialog can be dismissed with Back but not by touching outside it.
     */
    private void showClaimingDlg(String msgStr) {

        if (claimingDlg != null && claimingDlg.isShowing())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_net_loading, null);
        TextView tvHint = v.findViewById(R.id.tvHint);
        if (msgStr == null || "".equals(msgStr)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setText(msgStr);
            tvHint.setVisibility(View.VISIBLE);
        }
        if (claimingDlg == null) {
            claimingDlg = new Dialog(context, R.style.dialogStyle);
            claimingDlg.setCancelable(true);
            claimingDlg.setCanceledOnTouchOutside(false);
        }
        claimingDlg.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        claimingDlg.show();
    }

    /**
     * Entry point of a claim, reached from the handler once a user is chosen. Any state other than
     * idle means a claim is still running, and the call is dropped. curSelectedUser is set before
     * sendClaimedInfoByLongLink because that method reads the user's height, sex and age.
     */
    private void startCalim(UserInfo user) {
        if (user == null)
            return;
        int claimState = getClaimState();
        if (claimState != CLAIM_STATE_IDLE) {
            Logger2.info("sendClaimedInfoByLongLink(): claimState=" + claimState);
            return;
        }
        setClaimState(CLAIM_STATE_CLAIMING);
        //界面显示认领中
        String msgStr = getString(R.string.wifi_data_claiming);
        showClaimingDlg(msgStr);
        curSelectedUser = user;
        // Long-Link认领
        sendClaimedInfoByLongLink();
    }
    /**
     * Starts the 15 s wait for the socket reply on a new Timer. The task only posts
     * MSG_WAITING_CLAIM_OK_TIMEOUT, and the handler then runs claimWaitingTimerOut on the
     * handler's thread.
     */
    private void startWaitingTimer(int type) {
        //认领或忽略
        waitingTimer = new Timer();
        waitingTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. The state changes on the main thread, when it shows
                // the timeout.
                Logger2.info("TimerTask()->run(): waitingTimerTask");
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_WAITING_CLAIM_OK_TIMEOUT;
                    handler.sendMessage(msg);
                }
            }
        };

        waitingTimer.schedule(waitingTimerTask, MAX_WEB_SOCKET_WAITING_DURATION);
    }
    /**
     * Cancels the timer and its task, then removes any timeout message already queued. This covers
     * the case where the task ran just before the reply arrived.
     */
    private void stopWaitingTimer() {

        if (waitingTimer != null) {
            waitingTimer.cancel();
            waitingTimer = null;
            waitingTimerTask.cancel();
            waitingTimerTask = null;
        }
        if (handler != null) {
            handler.removeMessages(MSG_WAITING_CLAIM_OK_TIMEOUT);
        }
    }
    /**
     * Drops one measurement locally and sends an ignore request (type 2) for its claim key with
     * the signed-in uid. BodyFat objects with the same info id are removed from bodyFatList, not
     * from the database.
     */
    private void unClaimData(WifiUnclaimData data) {

        SocketHelper.deleteUnclaimData(data); //删除未认领数据

        List<String> claimKeys = new ArrayList<>();

        String claimKeyStr = data.getClaimKey();

        claimKeys.add(claimKeyStr);

        // 从未认领列表 删除数据
        if (wifiUnclaimDataList != null && !wifiUnclaimDataList.isEmpty()) {
            wifiUnclaimDataList.remove(data); // 删除缓存的
        }


        // 从待上传列表中删除
        if (wifiBodyFatList != null && !wifiBodyFatList.isEmpty()) {
            wifiBodyFatList.remove(data);
        }

        // 从 bodyfat 删除
        if (bodyFatList != null && !bodyFatList.isEmpty()) {
            List<BodyFat> tempList = new ArrayList<>();
            // 找出相同的项
            for (BodyFat fat : bodyFatList) {
                if (fat.getInfoId().equals(data.getInfoId())) {
                    tempList.add(fat);
                }
            }
            if (!tempList.isEmpty()) {
                // 再次删除
                bodyFatList.removeAll(tempList);
            }
        }

        wifiDataClaimAdapter.notifyDataSetChanged();
        Logger2.verbose("unClaimData() claimedJson 重复数据 调用忽略");
        WifiDataClaimManager.sendClaimRequest(2, settingManager.getUid(), claimKeys, this);

    }
    /**
     * Enables both buttons with the theme background when at least one row is ticked; otherwise
     * disables them with the gray background. The adapter's check callback calls this after each
     * tick.
     */
    private void updateButtonState() {
        int selectedNum = 0;
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i))
                selectedNum++;
        }
        if (selectedNum > 0) {
            ivMine.setEnabled(true);
            ivIgnore.setEnabled(true);
            ivIgnore.setBackgroundResource(ThemeManager.getInstance(context).getThemeBackgroundRes());
            ivMine.setBackgroundResource(ThemeManager.getInstance(context).getThemeBackgroundRes());
        } else {
            ivIgnore.setEnabled(false);
            ivIgnore.setBackgroundResource(R.drawable.bg_radius_25_claim_light_gray);
            ivMine.setEnabled(false);
            ivMine.setBackgroundResource(R.drawable.bg_radius_25_claim_light_gray);
        }
    }
    /**
     * With an empty list, the count text is left as it was; the buttons are refreshed either way.
     * Example: 3 rows show the count string followed by "(3)".
     */
    private void updateDisplayCounts() {
        if (wifiUnclaimDataList != null && wifiUnclaimDataList.size() > 0) {
            unClaimedCount = wifiUnclaimDataList.size();
            String unclaimCountStr = getString(R.string.wifi_data_claim_count) + String.format(Locale.US, "(%d)", unClaimedCount);
            tvDataCount.setText(unclaimCountStr);
        }
        updateButtonState();
    }

    public int getClaimState() {
        return claimState;
    }

    /**
     * Resets the counters and reloads the rows, then writes the count even when it is 0, which
     * updateDisplayCounts would skip. It also runs again when the refresh callback event arrives.
     */
    @Override
    public void initData() {
        selectedDataCount = 0;
        unClaimedCount = 0;
        initUnclaimData();
        String unclaimCountStr = getString(R.string.wifi_data_claim_count) + String.format(Locale.US, "(%d)", unClaimedCount);
        tvDataCount.setText(unclaimCountStr);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_data_claim;
    }

    /**
     * Both action buttons check the network first and show a toast when it is down.
     */
    @Override
    public void initEvent() {

        tv_loginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(WifiDataClaimActivity.this,R.anim.push_left_out_al, R.anim.push_bottom_out);
            }
        });

        ivIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils.isNetworkAvailable(context)) {
                    ignoreSelectedData();
                } else {
                    String msgStr = getString(R.string.netError);
                    ToastUtil.show(context, msgStr);
                }
            }
        });

        ivMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils.isNetworkAvailable(context)) {
                    claimSelectedData();
                } else {
                    String msgStr = getString(R.string.netError);
                    ToastUtil.show(context, msgStr);
                }
            }
        });
        // If no adapter exists, one is created here so the check listener has a target. Only
        // initUnclaimData and insertNewUnclaimData attach an adapter to the RecyclerView.
        if (wifiDataClaimAdapter == null) {
            wifiDataClaimAdapter = new WifiDataClaimAdapter(context, wifiUnclaimDataList);
        }

        wifiDataClaimAdapter.setItemListener(new WifiDataClaimAdapter.ClickCallBack() {
            @Override
            public void onCheckChanged(boolean checkStatus) {
                updateButtonState();
            }
        });

        // Select-all toggle: sets every flag to the new isCheck and enables or disables the
        // buttons to match. updateDisplayCounts then recounts the flags, so with an empty list the
        // buttons end up disabled even after Select all.
        tv_tab_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isCheck) {
                    tv_tab_et.setText(R.string.family_cancel);
                    isCheck = true;

                } else {
                    isCheck = false;
                    tv_tab_et.setText(R.string.wifi_data_claim_select_all);
                }
                ivMine.setEnabled(isCheck);
                ivMine.setBackgroundResource(isCheck ? ThemeManager.getInstance(context).getThemeBackgroundRes() : R.drawable.bg_radius_25_claim_light_gray);
                ivIgnore.setEnabled(isCheck);
                ivIgnore.setBackgroundResource(isCheck ? ThemeManager.getInstance(context).getThemeBackgroundRes() : R.drawable.bg_radius_25_claim_light_gray);


                for (int i = 0; i < stateList.size(); i++) {
                    stateList.set(i, isCheck);
                }
                wifiDataClaimAdapter.notifyDataSetChanged();
                updateDisplayCounts();
            }
        });

    }

    /**
     * Registers with EventBus only once and creates the static handler. The handler must exist
     * before any ClaimSelectDialog is created, because that dialog is given it.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        if(!EventBusManager.getInstance().isRegistered(this)){
            EventBusManager.getInstance().register(this);
        }
        context = this;

        handler = new ActivityHandler(this);
        dataRecyclerView = (RecyclerView) findViewById(R.id.dataRecyclerView);
        tv_loginBack = (TextView)findViewById(R.id.tv_loginBack);
        tv_loginBack.setVisibility(View.VISIBLE);
        tv_loginBack.setText("");
        TextView tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.wifi_data_claim_title);
        String languageCode = AppUtils.getLanguageCode(context);
        // For Russian and Italian, the title is re-anchored after the back button, centred
        // vertically, with a 48 px start margin.
        if (languageCode.equals("ru") || languageCode.equals("it")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.setMarginStart(48);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.END_OF,R.id.tv_loginBack);
            tvTitle.setLayoutParams(layoutParams);
        }
        tv_tab_et = (TextView)findViewById(R.id.tv_tab_et);
        tv_tab_et.setVisibility(View.VISIBLE);
        tvDataCount = (TextView)findViewById(R.id.tvDataCount);
        ivIgnore = (Button)findViewById(R.id.ivIgnore);
        ivMine = (Button)findViewById(R.id.ivMine);
        tv_tab_et.setText(R.string.wifi_data_claim_select_all);

        dataRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ThemeManager.getInstance(context).applyButtonTheme(ivMine,ivIgnore);

    }

    /**
     * The long-link request failed. No timer is started, the dialog closes and the state returns
     * to idle.
     */
    @Override
    public void onCliaimOrUnclsimFail() {
        String msgStr = getString(R.string.wifi_data_claim_net_error);
        ToastUtil.show(context, msgStr);
        closeClaimingDlg();
        Logger2.info("sendClaimInfoByLongLink()->Runnable(): type= flag=false");
    }

    /**
     * The request was sent. The 15 s wait starts for both types, but only a claim (type 1) moves
     * to WAITING_CLAIM_OK, the one state in which a 2005 reply starts the upload.
     */
    @Override
    public void onCliaimOrUnclsimSuccess(int type) {
        startWaitingTimer(type);
        if (type == 1)
            setClaimState(CLAIM_STATE_WAITING_CLAIM_OK);
    }

    /**
     * closeClaimingDlg also stops the timer and clears the queued timeout message. mHandler is an
     * inherited field, separate from the static handler, and removeCallbacksAndMessages(null)
     * clears all of its pending work.
     */
    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        if (fcDialog != null) {
            fcDialog.dismiss();
            fcDialog = null;
        }
        closeClaimingDlg();
        if (mHandler != null) {
            mHandler.removeMessages(5001);
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
    /**
     * The callback string reloads the list, which also clears the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onEvent(String message) {

        if (message.equals("FLAG_UPDATE_WIFISCALE_UNUSUALDATA_CALLBACK")) {
            initData();
        }
    }
    /**
     * Socket reply to a claim or an ignore. The timer is stopped for every bean, before the code
     * is checked. Code 2005 with data 1 while waiting for a claim starts the HTTP upload. Any
     * other 2005 reply, including a reply to an ignore, removes the ticked rows and closes the
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiSocketStringDataBean msgWifiSocketData) {
        stopWaitingTimer();
        if (msgWifiSocketData == null)
            return;
        Logger2.debug("onEvent(WifiSocketStringDataBean dataBean): dataBean=" + msgWifiSocketData.toString());
        if (msgWifiSocketData.getCode() == 2005) {
            //{"code":2005,"data":"1"}, means success
            int claimOk = Integer.valueOf(msgWifiSocketData.getData());
            Logger2.verbose("getClaimState() = " + getClaimState());
            if (claimOk == 1 && getClaimState() == CLAIM_STATE_WAITING_CLAIM_OK) {
                setClaimState(CLAIM_STATE_CLAIM_OK);
                sendClaimedInfo();
            } else {
                deleteSelectedData();
                closeClaimingDlg();
            }
        }
    }

    /**
     * Code 2004 lists claim keys that someone else has claimed. During a claim, local BodyFat rows
     * whose info id belongs to a conflicting ticked key are deleted from the database, and then
     * all listed keys are removed from the list. Example: with A and B ticked and B and C claimed
     * elsewhere, the B row is deleted from the database, B and C leave the list, and A stays
     * ticked so the claim goes on. If no ticked row remains, the claim ends and a refresh event is
     * posted. Outside a claim, the keys are only removed from the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiDataClaimedByOthersBean msgClaimedByOthers) {
        if (msgClaimedByOthers == null)
            return;
        if (msgClaimedByOthers.getCode() == 2004) {
            WifiDataClaimedByOthersBean.DataBean dataBean = msgClaimedByOthers.getData();
            if (dataBean != null) {
                List<String> claimedByOthersKeys = dataBean.getClaimKeys();
                if (claimedByOthersKeys == null || wifiUnclaimDataList == null)
                    return;
                if (claimedByOthersKeys.size() > 0) {
                    int claimState = getClaimState();
                    if (claimState == CLAIM_STATE_WAITING_CLAIM_OK || claimState == CLAIM_STATE_CLAIMING) {
                        int checkedNum = 0;
                        List<String> checkedClaimKeys = new ArrayList<>();
                        for (int i = 0; i < wifiUnclaimDataList.size(); i++) {
                            if (stateList.get(i)) {
                                checkedClaimKeys.add(wifiUnclaimDataList.get(i).getClaimKey());
                            }
                        }
                        // 被他人认领且本地已选中的数据
                        List<String> conflictingKeys = AppUtils.intersectStrings(claimedByOthersKeys, checkedClaimKeys);
                        if (conflictingKeys != null && conflictingKeys.size() > 0) {
                            String message = getString(R.string.wifi_data_claim_conficting);
                            ToastUtil.show(context, message);
                            for (BodyFat bodyFat : bodyFatList) {
                                for (String key : conflictingKeys) {
                                    // Each key is mapped to its info id through SocketHelper,
                                    // because BodyFat rows carry the info id, not the claim key.
                                    String localId = SocketHelper.getInfoIdByClaimKey(key);
                                    String fatId = bodyFat.getInfoId();
                                    if (localId != null && localId.equals(fatId)) {
                                        BodyFatDao2.delete(bodyFat);
                                        Logger2.info("Delete conflicting data sameClaimKey=" + key + " sameInfoId=" + localId);
                                    }
                                }
                            }
                        }
                        deleteWifiUnclaimData(claimedByOthersKeys);

                        // Counted after the removal, so the count covers only the ticked rows
                        // still in the list.
                        for (int i = 0; i < stateList.size(); i++) {
                            if (stateList.get(i))
                                checkedNum++;
                        }
                        if (checkedNum == 0) {
                            setClaimState(CLAIM_STATE_CLAIM_FAILED);
                            closeClaimingDlg();
                            EventBusManager.getInstance().post("FLAG_UPDATE_WIFISCALE_UNUSUALDATA");
                        }
                    } else {
                        deleteWifiUnclaimData(claimedByOthersKeys);
                    }
                }
            }
        }
    }

    /**
     * Called from the main thread.
     */
    public void setClaimState(int claimState) {

        Logger2.info("setClaimState(): claimState=" + claimState);
        this.claimState = claimState;

    }
    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity alive.
     * Messages that arrive after it has been collected are dropped.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference activityRef;

        public ActivityHandler(WifiDataClaimActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WifiDataClaimActivity activity = (WifiDataClaimActivity)activityRef.get();
            if (activity == null)
                return;

            switch (msg.what) {
                case MSG_WIFI_SELECTED_USER:

                    // A null obj means no user was chosen. The dialog is left open and no claim
                    // starts; only the log line runs.
                    if (msg.obj != null) {
                        if (activity.fcDialog != null) {
                            activity.fcDialog.dismiss();
                            activity.fcDialog = null;
                        }
                        UserInfo user = (UserInfo)msg.obj;
                        activity.startCalim(user);
                    }
                    Logger2.debug("###WifiDataClaimActivity: received MSG_WIFI_SELECTED_USER ");
                    break;


                case MSG_WAITING_CLAIM_OK_TIMEOUT:
                    activity.claimWaitingTimerOut();
                    break;
            }
        }
    }

}
