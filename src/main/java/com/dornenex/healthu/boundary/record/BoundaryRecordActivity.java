/*
 * Lists the boundary records for the uid stored in UserPrefs and lets them be deleted in a select
 * mode. initView builds the adapter that initEvent then hooks, so initView must run first.
 * initData asks the presenter for the records, and the presenter answers through
 * queryBoundaryRecordWithUidSuccess and removeBoundaryRecordsSuccess. The title-bar icon toggles
 * the adapter's select mode, choosing items shows the delete button, and a successful delete
 * queries the list again. Back leaves select mode before it closes the screen.
 */
package com.dornenex.healthu.boundary.record;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.boundary.vo.BoundaryRecordBodyVo;

import java.util.List;

import unnamed.BoundaryRecordPresenter;
import unnamed.BoundaryRecordView;
import unnamed.RecordItem;
import unnamed.ThemeManager;
import unnamed.UserPrefs;

public class BoundaryRecordActivity extends BaseMvpActivity<BoundaryRecordView, BoundaryRecordPresenter> implements BoundaryRecordView {

    @BindView(R.id.boundary_record_id_content)
    RecyclerView recyclerView;

    @BindView(R.id.iv_Left)
    ImageView mLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_share)
    ImageView mRight;
    @BindView(R.id.boundary_record_id_action)
    Button mRecordAction;

    @BindView(R.id.boundary_record_id_NoData)
    TextView mNoData;
    @BindView(R.id.boundary_record_id_layout)
    LinearLayout mLayout;

    /**
     * Created in initView and used by the click, event and result handlers.
     */
    BoundaryRecordAdapter mAdapter;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return R.layout.boundary_record_layout;
    }

    @OnClick(R.id.boundary_record_id_action)
    public void onDeleteClick(View view) {
        // Deletes only when the adapter's cache map holds at least one entry; the list handed to
        // the presenter comes from getSelectData.
        if (isHasSelectData()) {
            List<BoundaryRecordBodyVo> bodyVoList = mAdapter.getSelectData();
            mPresenter.removeBoundaryRecords(bodyVoList);
        }
    }

    // hides the delete button in the title bar, or shows it again and hides the action button
    private void resetAction(boolean hideAction) {
        // Example: entering select mode passes true and hides the icon while keeping its space
        // (INVISIBLE); leaving select mode passes false.
        if (hideAction) {
            mRight.setVisibility(View.INVISIBLE);
        } else {
            mRecordAction.setVisibility(View.GONE);
            mRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleBackPressed() {
        // In select mode back only switches select mode off through onRightClick, which does not
        // use its view argument, so null is fine.
        if (mAdapter.isSelect()) {
            onRightClick(null);
            return;
        }
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initData() {
        mPresenter.queryBoundaryRecords(UserPrefs.getInstance(this).getUid());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initEvent() {
        mLeft.setOnClickListener(v -> onBackPressed());
        mAdapter.setOnItemClickListener(new BoundaryRecordAdapter.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position, BoundaryRecordBodyVo vo) {
                List<BoundaryRecordBodyVo> bodyVoList = mAdapter.getSelectData();
                // The delete button shows only while at least one item is selected; a null or
                // empty selection hides it.
                mRecordAction.setVisibility(bodyVoList != null && bodyVoList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initView() {
        ThemeManager instance = ThemeManager.getInstance(this);
        instance.applyTo(findViewById(R.id.boundary_record_id_action));


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BoundaryRecordAdapter();
        recyclerView.setAdapter(mAdapter);
        // The adapter also listens for rows being attached and detached.
        recyclerView.addOnChildAttachStateChangeListener(mAdapter);

        final int dp10 = getResources().getDimensionPixelOffset(R.dimen.dimens_10dp);
        // Adds a 10dp gap above every row, the first one included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                outRect.set(0, dp10, 0, 0);
            }
        });
        // No item animator, so list changes appear without animation.
        recyclerView.setItemAnimator(null);


        mLeft.setVisibility(View.VISIBLE);
        mTitle.setText(com.dornenex.theme.R.string.boundary_record_title);
        mRight.setImageResource(R.mipmap.boundary_ic_record_del);
        mRight.setVisibility(View.VISIBLE);
    }

    public boolean isHasSelectData() {
        return mAdapter.getCaheMap() != null && mAdapter.getCaheMap().size() > 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @OnClick(R.id.iv_title_share)
    public void onRightClick(View v) {
        // Flips select mode and clears the selection either way; turning it on passes true to
        // resetAction.
        boolean select = mAdapter.isSelect();
        mAdapter.setSelect(!select);
        mAdapter.clearCache();
        resetAction(!select);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void queryBoundaryRecordWithUidSuccess(List<RecordItem> list) {
        // With no records the title icon is hidden as well, so select mode cannot be started on an
        // empty list.
        boolean hasData = (list != null && !list.isEmpty());
        resetAction(!hasData);
        if (hasData) {
            mAdapter.setNewData(list);
            mLayout.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mLayout.setVisibility(View.GONE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeBoundaryRecordsSuccess() {
        // Reloads the list and keeps the action button hidden; when the reload's result arrives it
        // sets the icon again by whether records remain.
        mRight.setVisibility(View.VISIBLE);
        initData();
        resetAction(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BoundaryRecordPresenter creatPresenter() {
        return new BoundaryRecordPresenter();
    }
}
