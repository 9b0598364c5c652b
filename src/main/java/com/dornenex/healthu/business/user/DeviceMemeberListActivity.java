/*
 * Lets the user pick a device avatar from a three-column grid and returns the choice to the
 * calling screen. initView binds the header, fills DeviceMemberListAdapter with the numbers 0 to
 * 9, and listens for child clicks on each icon. A tap on an icon puts its grid position into the
 * result under deviceHeaderIndex with RESULT_OK and closes the screen. The back icon closes the
 * screen without setting a result.
 */
package com.dornenex.healthu.business.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter;

public class DeviceMemeberListActivity extends BaseMvpActivity<Object, BasePresenter> implements BaseQuickAdapter.OnItemChildClickListener {

    private DeviceMemberListAdapter familyAdapter;

    @Override
    public BasePresenter creatPresenter() {
        // Returns null because this screen loads nothing and uses only local view code.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_memeber_list;
    }

    @Override
    public void initView() {
        RecyclerView deviceMemberRecyclerView = findViewById(R.id.device_member_id_recyclerview);

        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView iv_Left = findViewById(R.id.iv_Left);
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.device_avatar);

        deviceMemberRecyclerView.setLayoutManager(new GridLayoutManager(DeviceMemeberListActivity.this, 3));
        familyAdapter = new DeviceMemberListAdapter(DeviceMemeberListActivity.this);

        iv_Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deviceMemberRecyclerView.setAdapter(familyAdapter);
        if (familyAdapter != null) {
            List<Integer> familyIconList = new ArrayList<>();
            // Values equal their positions, so item i shows device_member_head_i.
            for (int i = 0; i < 10; i++) {
                familyIconList.add(i);
            }
            familyAdapter.setNewData(familyIconList);
        }
        familyAdapter.setOnItemChildClickListener(DeviceMemeberListActivity.this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A negative position is ignored and the screen stays open.
        if (familyAdapter != null && position >= 0) {
            switch (view.getId()) {
                case R.id.iv_family_icon:
                    Intent intent = new Intent();
                    // Tapping position 4 returns deviceHeaderIndex 4, the same number used to load
                    // device_member_head_4.
                    intent.putExtra("deviceHeaderIndex",position);
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
            }

        }
    }
}
