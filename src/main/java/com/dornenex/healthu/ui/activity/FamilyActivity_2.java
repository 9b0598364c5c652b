/*
 * Shows the cached users as a four-column popup picker with a close button in the header and an
 * add button in the footer. Tapping a member's icon switches to that user and closes the picker.
 * The add button opens the user editor and also closes it. The activity sets up its own content
 * view and bindings in onCreate, then builds the grid, the adapter and the outside-tap handler in
 * that order.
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

import java.util.List;

import unnamed.ActivityStack;
import unnamed.EventBusManager;
import unnamed.UserCache;
import unnamed.UserPrefs;
import unnamed.UserSwitcher;

public class FamilyActivity_2 extends Activity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.family_rcv_2)
    RecyclerView familyRcv2;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    public UserPrefs helper;
    public FamilyAdapter familyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_family_2);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        ActivityStack.getInstance().pushActivity(this);
        helper = UserPrefs.getInstance(this);

        initLayoutManager();
        initAdapter();
        initParentClickListener();
    }

    public void initParentClickListener() {
        // Taps that land on llParent itself, outside the grid, close the picker.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final View createFooterView(View.OnClickListener onClickListener) {
        View view = this.getLayoutInflater().inflate(R.layout.footer_view_2, ((ViewGroup) familyRcv2.getParent()), false);
        ImageView ivUserAdd = view.findViewById(R.id.iv_userAdd);
        ivUserAdd.setOnClickListener(onClickListener);
        return view;
    }

    public final View createHeaderView(View.OnClickListener onClickListener) {
        View view = getLayoutInflater().inflate(R.layout.header_view, ((ViewGroup) familyRcv2.getParent()), false);
        ImageView imgReturn = view.findViewById(R.id.iv_delete);
        imgReturn.setOnClickListener(onClickListener);
        return view;
    }

    public void initLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        familyRcv2.setLayoutManager(gridLayoutManager);
    }

    public void initAdapter() {
        familyAdapter = new FamilyAdapter(this);

        List<UserInfo> users = UserCache.getInstance().getAllUsers();

        // Opens the editor without waiting for a result, then posts the update event and closes.
        // The event is therefore sent before any user has been added.
        View footer = createFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FamilyActivity_2.this.getApplication(), UserInfoEditActivity.class);
                intent.putExtra("UPDATE_ADD_DELETE_USER", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                EventBusManager.getDefault().post("UPDATE_ADD_DELETE_USER");
                FamilyActivity_2.this.finish();
            }
        });
        View header = createHeaderView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FamilyActivity_2.this.finish();
            }
        });
        familyAdapter.addFooterView(footer, 0);
        // Header and footer are both laid out as grid cells, so the close and add buttons sit in
        // line with the member icons.
        familyAdapter.addHeaderView(header, 0);
        familyAdapter.setFooterViewAsFlow(true);
        familyAdapter.setHeaderViewAsFlow(true);
        familyRcv2.setAdapter(familyAdapter);
        familyAdapter.setOnItemChildClickListener(this);
        // The user list is read before the header, footer and listener are set up and is applied
        // last.
        updateAdapterData(users);
    }

    public final void updateAdapterData(List<UserInfo> users) {
        if (familyAdapter != null) {
            familyAdapter.setNewData(users);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position must be non-negative and below the adapter's item count before getItem is
        // called and its result cast to UserInfo.
        if (familyAdapter != null && position >= 0 && adapter.getItemCount() > position) {
            int id = view.getId();
            if (id == R.id.iv_family_icon) {
                UserSwitcher.switchUser(this, (UserInfo) adapter.getItem(position));
                FamilyActivity_2.this.finish();
            }
        }
    }
}
