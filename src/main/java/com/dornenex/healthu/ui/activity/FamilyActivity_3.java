/*
 * Shows the cached users as a four-column grid with a header and a footer view, and lets a tap on
 * a user's icon choose that user. onCreate binds the views, registers the activity with
 * ActivityStack, then sets up the layout manager, the adapter and the listeners in that order;
 * setupListeners needs the adapter that setupAdapter creates. Choosing a user stores its uid
 * through UserPrefs, returns RESULT_OK and finishes. The footer's add button opens
 * BabyInfoActivity in add-account mode, while the header's delete button or a tap on llParent only
 * finishes.
 */
package com.dornenex.healthu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.personal.FamilyAdapter;
import com.dornenex.healthu.baby.info.BabyInfoActivity;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.UserCache;
import unnamed.UserPrefs;

public class FamilyActivity_3 extends Activity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.family_rcv_2)
    RecyclerView familyRcv2;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    /**
     * The same list object is handed to the adapter, so positions reported by onItemChildClick
     * index straight into it.
     */
    public List users;
    public FamilyAdapter adapter;

    public UserPrefs accountManager;

    private View createFooterView(View.OnClickListener clickListener) {

        // The RecyclerView's parent supplies layout params, but attachToRoot is false because the
        // adapter decides where the footer goes.
        View footerView = getLayoutInflater().inflate(R.layout.footer_view_2, (ViewGroup) familyRcv2.getParent(), false);
        ImageView footerText = (ImageView) footerView.findViewById(R.id.iv_userAdd);
        footerText.setOnClickListener(clickListener);
        return footerView;
    }

    private View createHeaderView(View.OnClickListener clickListener) {

        View headerView = getLayoutInflater().inflate(R.layout.header_view, (ViewGroup) familyRcv2.getParent(), false);
        ImageView headerText = (ImageView) headerView.findViewById(R.id.iv_delete);
        headerText.setOnClickListener(clickListener);
        return headerView;
    }

    /**
     * The activity finishes after the launch, so this picker does not stay behind the add-account
     * screen.
     */
    public final void onAddUserClick(View view) {
        Intent intent = new Intent(view.getContext(), BabyInfoActivity.class);
        intent.putExtra("EXTRA_ADD_ACCOUNT", true);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    public final void onHeaderDeleteClick(View view) {
        finish();

    }

    public final void onParentClick(View view) {
        finish();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_2);
        ButterKnife.bind(this);
        ActivityStack.getInstance().pushActivity(this);
        accountManager = UserPrefs.getInstance(this);
        setupLayoutManager();
        setupAdapter();
        setupListeners();

    }

    public void setupLayoutManager() {
        familyRcv2.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * The adapter is attached with its header and footer before setNewData fills it with the
     * cached users.
     */
    public void setupAdapter() {
        adapter = new FamilyAdapter(this, true);
        View footerView = createFooterView(this::onAddUserClick);
        View headerView = createHeaderView(this::onHeaderDeleteClick);
        adapter.addFooterView(footerView, 0);
        adapter.addHeaderView(headerView, 0);
        adapter.setFooterViewAsFlow(true);
        adapter.setHeaderViewAsFlow(true);
        familyRcv2.setAdapter(adapter);
        users = UserCache.getInstance().getUsers();
        adapter.setNewData(users);
    }

    public void setupListeners() {
        adapter.setOnItemChildClickListener(this);
        llParent.setOnClickListener(this::onParentClick);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        int id = view.getId();
        // Only the icon child chooses a user. The null, empty and size checks make a tap do
        // nothing when the list is missing or shorter than the reported position.
        if (id == R.id.iv_family_icon) {
            if (adapter != null && users != null && !users.isEmpty()) {
                if (i < users.size()) {
                    // The uid is saved before setResult, so the caller already sees the new choice
                    // when it receives RESULT_OK.
                    accountManager.setUidBaby(((UserInfo) users.get(i)).getUid());
                    setResult(RESULT_OK);
                    finish();
                }
            }

        }
    }
}
