/*
 * Lists the locally cached users in a three-column grid with an add button as the footer, lets the
 * user switch to a member by tapping its icon, and in edit mode deletes members after
 * confirmation. Data flows from UserCache into userInfoList and the adapter, and it is reloaded
 * whenever the add screen returns. editFlag is shared between the title-bar toggle, the adapter
 * and the click handler: 0 means switching is allowed, and 1 means delete taps open a
 * confirmation. initEvent relies on initData having already created the adapter. A deletion clears
 * the cache, the stored measurements and, when the user is logged in, the server record.
 */
package com.dornenex.healthu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.personal.FamilyAdapter;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;

import java.util.List;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseStringFormatter;
import unnamed.BodyFatDao2;
import unnamed.DialogUtils;
import unnamed.EventBusManager;
import unnamed.HttpResponse;
import unnamed.NetworkUtils;
import unnamed.SocketHelper;
import unnamed.ToastUtil;
import unnamed.UserCache;
import unnamed.UserSwitcher;

public class FamilyActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public final static int COLOR_TAG = 1;
    private FamilyAdapter familyAdapter;
    /**
     * Marks the add-user screen launched from the footer; onActivityResult reloads the list only
     * for this code.
     */
    public static final int REQUEST_CODE = 2;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.family_rcv)
    RecyclerView familyRcv;

    private List<UserInfo> userInfoList;
    private int colorTag;
    /**
     * 0 is normal mode and 1 is edit mode. onViewClicked toggles it, and onItemChildClick reads it
     * to block switching and to allow deletion.
     */
    private int editFlag = 0;

    @BindView(R.id.tv_tab_et)
    TextView tvTabEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family;
    }

    @Override
    public void initData() {
        familyAdapter = new FamilyAdapter(this);
        // Defaults to 0 when the launching intent carries no colorTag.
        colorTag = getIntent().getIntExtra("colorTag", 0);
        familyAdapter.setColorTag(colorTag);
        // Footer tap opens the user editor with extra value 2 and waits for its result under
        // REQUEST_CODE, then reports the "ST50" click event.
        View footer = getFooter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), UserInfoEditActivity.class);
                intent.putExtra("UPDATE_ADD_DELETE_USER", 2);
                startActivityForResult(intent, REQUEST_CODE);
                clickEventCallBack("ST50");
            }
        });
        // As flow, the footer is laid out as another grid cell, so the add button sits beside the
        // member icons rather than on its own row.
        familyAdapter.addFooterView(footer, 0);
        familyAdapter.setFooterViewAsFlow(true);
        familyRcv.setAdapter(familyAdapter);
        updateUserData();
    }

    private View getFooter(View.OnClickListener onClickListener) {
        // The parent is passed only for layout parameters; attachToRoot is false because the
        // adapter attaches the footer itself.
        View view = getLayoutInflater().inflate(R.layout.footer_view, ((ViewGroup) familyRcv.getParent()), false);
        ImageView ivUserAdd = view.findViewById(R.id.iv_userAdd);
        ivUserAdd.setOnClickListener(onClickListener);
        return view;
    }

    @Override
    public void initEvent() {
        familyAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initView() {
        familyRcv.setLayoutManager(new GridLayoutManager(this, 3));
        tvTitle.setText(com.dornenex.theme.R.string.familyTitle);
        iv_Left.setVisibility(View.VISIBLE);
        tvTabEt.setVisibility(View.VISIBLE);
        tvTabEt.setText(com.dornenex.theme.R.string.family_choose);
        ivTitleShare.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so the list is reloaded even when the editor was cancelled.
        if (requestCode == REQUEST_CODE) {
            updateUserData();
        }
    }

    /**
     * Always rereads every user from the cache and replaces the adapter data, so the list and the
     * adapter start out in step.
     */
    private void updateUserData() {
        userInfoList = UserCache.getInstance().getAllUsers();
        familyAdapter.setNewData(userInfoList);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_family_icon:
                // The bounds check guards against a position that no longer matches the list.
                // Switching is refused while editFlag is 1, and after a switch this screen closes.
                if (familyAdapter != null && userInfoList != null && !userInfoList.isEmpty() && position < userInfoList.size() && editFlag != 1) {
                    UserSwitcher.switchUser(this, userInfoList.get(position));
                    finish();
                }
                break;
            case R.id.iv_rcv_family_item:
                if (familyAdapter != null && userInfoList != null && !userInfoList.isEmpty() && position < userInfoList.size()) {
                    UserInfo userInfo = userInfoList.get(position);
                    // The main user cannot be deleted; others only in edit mode
                    if (!userInfo.getUid().equals(settingManager.getMainUserId())) {
                        if (editFlag == 1) {
                            // The user name is wrapped in double quotes before it is inserted into
                            // the localized confirmation text.
                            showDialog(String.format(Locale.UK, getString(com.dornenex.theme.R.string.delete_current_user), "\"" + userInfo.getUserName() + "\""), new DialogUtils.ConfirmCallback() {
                                @Override
                                public void onResult(Dialog dialog, boolean isConfirm) {
                                    // Three cases: logged out deletes locally if confirmed; logged
                                    // in but offline only shows a network error and deletes
                                    // nothing; logged in and online deletes and syncs. For
                                    // example, login true and connected false enters this branch,
                                    // fails the inner check and shows the toast.
                                    if (!settingManager.getLoginStatus() || !NetworkUtils.isConnected(getApplication())) {
                                        if (!settingManager.getLoginStatus()) {
                                            if (isConfirm) {
                                                UserCache.getInstance().deleteUser(userInfo);
                                                // Removes the stored measurement records for this
                                                // uid along with the cached user.
                                                BodyFatDao2.deleteByUid(userInfo.getUid());
                                                // In the logged-out branch this returns at once, so
                                                // no server request is made.
                                                deletePrimaryUser(userInfo.getUid());
                                                familyAdapter.remove(position);
                                                // If the deleted user was the active one, the first
                                                // list entry becomes the active user and other
                                                // screens are notified by the event string.
                                                if (userInfo.getUid().equals(settingManager.getUid())) {
                                                    UserInfo currentUserInfo = userInfoList.get(0);
                                                    AppUtils.applyUserInfo(settingManager, currentUserInfo);
                                                    EventBusManager.getDefault().post("UPDATE_ADD_DELETE_USER");
                                                }
                                            }
                                        } else {
                                            ToastUtil.show(getApplication(), getString(com.dornenex.theme.R.string.netError));
                                        }
                                    } else {
                                        if (isConfirm) {
                                            UserCache.getInstance().deleteUser(userInfo);
                                            BodyFatDao2.deleteByUid(userInfo.getUid());
                                            deletePrimaryUser(userInfo.getUid());
                                            familyAdapter.remove(position);
                                            // In mode 1, deleting the active user also closes the
                                            // socket connection.
                                            if (MyApplication.sMode == 1 && userInfo.getUid().equals(settingManager.getUid())) {
                                                SocketHelper.disconnect();
                                            }
                                            // Deleting the current user switches to the first remaining one
                                            if (userInfo.getUid().equals(settingManager.getUid())) {
                                                UserInfo currentUserInfo = userInfoList.get(0);
                                                AppUtils.applyUserInfo(settingManager, currentUserInfo);
                                                EventBusManager.getDefault().post("UPDATE_ADD_DELETE_USER");
                                            }
                                            // Mode 1 additionally reports the deletion with the
                                            // account email and prefix id.
                                            if (MyApplication.sMode == 1 && settingManager.getLoginStatus()) {
                                                ApiClient.getInstance().syncUserDeletion(userInfo.getUid(), settingManager.getEmail(), settingManager.getAppPrefixId());
                                            }

                                        }
                                    }
                                    // Reached in every branch, including cancel and the offline
                                    // toast, so the dialog always closes.
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the server-side delete without acting on the response; it does nothing while logged
     * out.
     */
    private void deletePrimaryUser(final String deleteUid) {
        if (!settingManager.getLoginStatus()) {
            return;
        }
        ApiClient.getInstance().deleteUser(deleteUid, new BaseStringFormatter() {
            @Override
            public void onResponse(HttpResponse responseBean) {
            }
        });
    }

    @OnClick({R.id.iv_Left, R.id.tv_tab_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                ActivityNavigator.back(this);
                break;
            case R.id.tv_tab_et:
                // The tab text switches between the choose and cancel labels to match the mode
                // being entered.
                if (editFlag == 0) {
                    tvTabEt.setText(com.dornenex.theme.R.string.family_cancel);
                    editFlag = 1;
                } else {
                    editFlag = 0;
                    tvTabEt.setText(com.dornenex.theme.R.string.family_choose);
                }
                // The adapter is told the new mode so its items can redraw for editing or for
                // normal use.
                familyAdapter.setStatus(editFlag);
                break;
        }
    }
}
