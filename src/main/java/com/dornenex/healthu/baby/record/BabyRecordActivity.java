/*
 * Lists the current baby's measurement records, grouped under date headers, and deletes a record
 * after a long press and confirmation. initView sets up the title bar and an initially empty
 * adapter. initData asks the presenter for records of the baby uid stored in UserPrefs. The
 * presenter answers through queryBabyRecordWithUid, which fills the adapter or shows the
 * empty-state text. Deletion uses the same presenter and then reloads the list with the same
 * query.
 */
package com.dornenex.healthu.baby.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornenex.healthu.R;
import com.dornenex.healthu.baby.record.vo.BabyRecordDataVo;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;

import java.util.List;

import unnamed.BabyRecordPresenter;
import unnamed.BabyRecordView;
import unnamed.RecordItem;
import unnamed.UserPrefs;

/**
 * <pre>
 *     desc   : 宝宝 测量记录
 * </pre>
 */
public class BabyRecordActivity extends BaseMvpActivity<BabyRecordView, BabyRecordPresenter>
        implements BabyRecordView, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.iv_Left)
    ImageView mLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.baby_record_id_content)
    RecyclerView recyclerView;

    BabyRecordAdapter babyRecordAdapter;
    @BindView(R.id.baby_record_id_NoData)
    TextView tvNoData;

    @Override
    public BabyRecordPresenter creatPresenter() {
        return new BabyRecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_record_layout;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The uid comes from UserPrefs, so the list shows whichever baby is currently selected
        // there.
        String currentUid = UserPrefs.getInstance(this).getUidBaby();
        mPresenter.queryBabyRecordWithUid(currentUid);
    }

    @Override
    public void initView() {
        mLeft.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(v -> onBackPressed());
        mTitle.setText(com.dornenex.theme.R.string.baby_record_title);

        // With no item animator, replacing the whole list does not animate the rows.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starting with null data means the list has no rows until the presenter's callback
        // delivers records.
        babyRecordAdapter = new BabyRecordAdapter(null);
        recyclerView.setAdapter(babyRecordAdapter);
        babyRecordAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // In BabyRecordAdapter, type 0 is a measurement row and type 1 is a date header; returning
        // false for headers leaves the long press unhandled.
        int itemViewType = adapter.getItemViewType(position);
        if (itemViewType == 0){
            onDeleteDialog(position);
            return true;
        }
        return false;
    }

    private void onDeleteDialog(int position) {
        // The position is the one captured at the long press and is used only if the user
        // confirms. Any exception from the lookup, the cast or the delete is printed and otherwise
        // ignored.
        showDialog(getString(com.dornenex.theme.R.string.deleteTheData), (dialog, confirm) -> {
            if (confirm) {
                if (babyRecordAdapter != null){
                    try {
                        List<RecordItem> data =  babyRecordAdapter.getData();
                        BabyRecordDataVo babyRecordDataVo = (BabyRecordDataVo) data.get(position);
                        mPresenter.deleteBabyRecord(babyRecordDataVo.getInfoId());
                        // The records are queried again after the delete request so the list
                        // reflects the removal.
                        mPresenter.queryBabyRecordWithUid(UserPrefs.getInstance(this).getUidBaby());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void queryBabyRecordWithUid(List<RecordItem> recordItems) {
        // When the result is null or empty, the adapter keeps its previous rows but the list is
        // hidden behind the no-data text.
        if (recordItems == null || recordItems.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }else {
            babyRecordAdapter.setNewData(recordItems);
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }
}
