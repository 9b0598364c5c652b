/*
 * Builds a day-grouped comparison list of the body measurements chosen on the previous screen and
 * lets the user save it as an image. initView must run before initData, because initData hands its
 * rows to the adapter that initView creates. initData copies the static
 * PkListDataActivity.pkItemEventList, keeps each event's BodyFat, sorts them with
 * PkCompareUtils.sort and groups them by formatted day into header plus row items. The share icon
 * only starts a permission check; havePermissionCallBack then captures the RecyclerView once and
 * saves that bitmap to a timestamped JPEG.
 */
package com.dornenex.healthu.business.curve.weight.pk;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.entity.PkItemEvent;
import com.dornenex.healthu.entity.PkItemEventHeaderVo;
import com.dornenex.healthu.entity.PkItemEventVo;
import com.dornenex.healthu.ui.activity.history.PkListDataActivity;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.PkCompareUtils;
import unnamed.RecordItem;
import unnamed.ScreenshotUtils;
import unnamed.ToastUtil;
import unnamed.BoundaryRecordPresenter;

public class WeightMoreDataCompareActivity extends BaseMvpActivity<Object, BoundaryRecordPresenter> {
    @BindView(R.id.boundary_record_id_content)
    RecyclerView recyclerView;
    WeightMoreDataCompareAdapter mAdapter;
    @BindView(R.id.iv_Left)
    ImageView mLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_share)
    ImageView mRight;


    /**
     * Private copy of PkListDataActivity.pkItemEventList taken in initData; onDestroy clears only
     * this copy, not the shared static list.
     */
    private ArrayList<PkItemEvent> pkItemEvents;
    /**
     * Together with bitmap this makes the capture happen once: the first granted callback takes
     * the screenshot, and later callbacks save that same bitmap under a new file name even if the
     * list has changed since.
     */
    private boolean isCreatedImage = false;
    private Bitmap bitmap = null;

    /**
     * Only asks for the image permission; the save happens in havePermissionCallBack, and a
     * refusal shows the hint toast in noHavePermissionCallBack.
     */
    private void save2Ambulance() {
        checkImagePermission();
    }

    @Override
    public void initEvent() {
        mLeft.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new WeightMoreDataCompareAdapter();
        recyclerView.setAdapter(mAdapter);
        // The adapter also listens for child attach and detach, so rows leaving the window drop
        // out of its synchronized-scroll map.
        recyclerView.addOnChildAttachStateChangeListener(mAdapter);
        final int dp10 = getResources().getDimensionPixelOffset(R.dimen.dimens_10dp);
        // Puts a 10dp gap above every item, date headers included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                outRect.set(0, dp10, 0, 0);
            }
        });
        mLeft.setVisibility(View.VISIBLE);
        mTitle.setText(com.dornenex.theme.R.string.Data_comparison);
        mRight.setImageResource(R.mipmap.pk_download_n);
        mRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Day key used both for grouping and as header text; the weekday name follows the default
        // locale.
        Format sdf = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault());

        pkItemEvents = new ArrayList<>();
        pkItemEvents.addAll(PkListDataActivity.pkItemEventList);

        final Map<String, List<RecordItem>> groupMap = new LinkedHashMap<>();
        if (!pkItemEvents.isEmpty()) {
            List<BodyFat> pkList = new ArrayList<>();

            // Events without a BodyFat are skipped, so pkList can end up empty even when
            // pkItemEvents is not.
            for (PkItemEvent event : pkItemEvents) {
                BodyFat bodyFat = event.getBodyFat();
                if (bodyFat != null) {
                    pkList.add(bodyFat);
                }
            }

            // Sorting before grouping fixes both the row order within a day and the order of the
            // day groups, because the LinkedHashMap keeps keys in first-insertion order.
            PkCompareUtils.sort(pkList);

            if (!pkList.isEmpty()) {
                boolean hasHeartRate = false;
                for (BodyFat bodyFat : pkList) {
                    String timeStamp = sdf.format(Long.valueOf(bodyFat.getTimeStamp()));
                    PkItemEventVo itemVo = new PkItemEventVo(bodyFat);
                    // Three records where the first two share a day key give two map entries, one
                    // holding two items and one holding one.
                    if (groupMap.containsKey(timeStamp)) {
                        List<RecordItem> pkItemEventVos = groupMap.get(timeStamp);
                        pkItemEventVos.add(itemVo);
                    } else {
                        List<RecordItem> itemEventVos = new ArrayList<>();
                        itemEventVos.add(itemVo);
                        groupMap.put(timeStamp, itemEventVos);
                    }

                    if (!hasHeartRate && bodyFat.getHeartRate() > 0) {
                        hasHeartRate = true;
                    }
                }
            }
        }

        // Flattens each group into a header followed by its rows; the three-record example above
        // becomes five items: header, row, row, header, row.
        final List<RecordItem> allData = new ArrayList<>();
        for (Map.Entry<String, List<RecordItem>> entry : groupMap.entrySet()) {
            String timeStamp = entry.getKey();
            List<RecordItem> recordItems = entry.getValue();
            PkItemEventHeaderVo headerVo = new PkItemEventHeaderVo(timeStamp);
            allData.add(headerVo);
            allData.addAll(recordItems);
        }

        // The heart-rate flag passed here is the shared PkCompareUtils.hasHeartRate.
        mAdapter.setNewData(allData, PkCompareUtils.hasHeartRate);
    }

    @Override
    public void havePermissionCallBack(String permission) {
        if (!isCreatedImage) {
            isCreatedImage = true;
            bitmap = ScreenshotUtils.capture(recyclerView);
        }

        if (bitmap != null) {
            // The name is 14 digits of local time plus .jpg; Locale.US keeps the digits ASCII
            // whatever the device language.
            final String myCaptureFile = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                    .format(new Date(System.currentTimeMillis())) + ".jpg";
            String savePath = ScreenshotUtils.save(context, bitmap, myCaptureFile);
            // A success toast with the saved path appears only when save returns a non-empty path;
            // otherwise nothing is shown.
            if (savePath != null && !savePath.isEmpty()) {
                String str = context.getResources()
                        .getString(com.dornenex.theme.R.string.soofacye_share_save_success, savePath);
                ToastUtil.show(context, str);
            }
        }
    }

    @Override
    public void noHavePermissionCallBack(String permission) {
        ToastUtil.show(this, getString(com.dornenex.theme.R.string.soofacye_share_permission_hint));
    }

    @Override
    public BoundaryRecordPresenter creatPresenter() {
        return new BoundaryRecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.weight_compare_more_data_layout;
    }

    @Override
    public void onDestroy() {
        pkItemEvents.clear();
        super.onDestroy();
    }

    @OnClick(R.id.iv_title_share)
    public void onRightClick(View view) {
        save2Ambulance();
        // The click is reported through clickEventCallBack right after the permission check
        // starts.
        clickEventCallBack("ST29");
    }
}
