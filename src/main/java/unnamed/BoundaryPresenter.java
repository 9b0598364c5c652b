package unnamed;

import com.alibaba.fastjson.JSON;
import com.dornenex.android.db.bean.Boundary;
import com.dornenex.android.db.service.BoundaryService;
import com.dornenex.android.db.vo.BoundaryExtends;
import com.dornenex.android.db.vo.BoundaryStyleItemVo;
import com.dornenex.healthu.boundary.widget.BoundaryStyleItemView;
import com.dornenex.healthu.network.BaseVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The eleven girth values of BoundaryActivity, in the order of BoundaryService.getMeasureProperties
 * (neck, shoulder, bust, arms, waist, hipline, thighs, shanks). Values are centimetres. Each tile
 * shows the user's latest measurement until it is edited; edited values are kept here until saved.
 */
public class BoundaryPresenter extends BasePresenter<BoundaryView> {

    private static final int COUNT = 11;

    private final double[] values = new double[COUNT];
    private final long[] times = new long[COUNT];
    private final boolean[] edited = new boolean[COUNT];

    private List<BoundaryStyleItemView> styleViews;
    private List<String> titles;
    private String uid;

    public void initStyleViews(List<BoundaryStyleItemView> views, List<String> titles) {
        this.styleViews = views;
        this.titles = titles;
        for (int i = 0; i < COUNT; i++) {
            showItem(i);
        }
    }

    /**
     * Shows the latest stored value of each part. A part never measured shows blank. Edits not yet
     * saved are dropped.
     */
    public void loadBoundaryData(String uid) {
        this.uid = uid;
        BoundaryExtends latest = BoundaryService.queryBoundaryExtends(uid);
        double[] stored = new double[]{latest.getNeck(), latest.getShoulder(), latest.getBust(),
                latest.getArmLeft(), latest.getArmRight(), latest.getWaist(), latest.getHipline(),
                latest.getThighLeft(), latest.getThighRight(), latest.getShankLeft(), latest.getShankRight()};
        long now = System.currentTimeMillis();
        for (int i = 0; i < COUNT; i++) {
            values[i] = stored[i];
            times[i] = now;
            edited[i] = false;
            showItem(i);
        }
    }

    /**
     * The value the dialog starts at for a part with no measurement: the user's target for it, or
     * the table default.
     */
    public double getDefaultValue(int index) {
        return BoundaryService.getDefaultValue(currentUid(), index);
    }

    public void updateBoundaryValue(int index, double valueCm, long dateTime) {
        if (index < 0 || index >= COUNT) {
            return;
        }
        values[index] = valueCm;
        times[index] = dateTime;
        edited[index] = true;
        showItem(index);
    }

    /**
     * The dialog previews its value on the tile while it is open; cancelling shows the kept value
     * again.
     */
    public void cancelEdit(int index) {
        if (index < 0 || index >= COUNT) {
            return;
        }
        showItem(index);
    }

    /**
     * Saves the edited values as measurement records, one record per day chosen in the dialog,
     * then sends every record not yet on the server when the user is logged in. The view is told
     * how many values were saved; a server error is reported as a failure, and the records stay
     * pending for the next upload.
     */
    public void uploadBoundaryData(String uid) {
        this.uid = uid;
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Map<String, Boundary> byDay = new LinkedHashMap<>();
        int savedCount = 0;
        for (int i = 0; i < COUNT; i++) {
            if (!edited[i]) {
                continue;
            }
            String day = dayFormat.format(times[i]);
            Boundary boundary = byDay.get(day);
            if (boundary == null) {
                boundary = new Boundary(null, 0, UUID.randomUUID().toString(), uid, 1,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, String.valueOf(times[i]));
                byDay.put(day, boundary);
            } else if (times[i] > Long.parseLong(boundary.getTimeStamp())) {
                boundary.setTimeStamp(String.valueOf(times[i]));
            }
            setPart(boundary, i, values[i]);
            edited[i] = false;
            savedCount++;
        }
        if (!byDay.isEmpty()) {
            BoundaryService.saveAll(new ArrayList<>(byDay.values()));
        }

        final int syncCount = savedCount;
        List<Boundary> pending = BoundaryService.queryPendingBoundaries();
        if (!UserPrefs.getInstance().getLoginStatus() || pending == null || pending.isEmpty()) {
            BoundaryView view = getView();
            if (view != null) {
                view.uploadAndSyncBoundaryDataSuccess(syncCount);
            }
            return;
        }
        ApiClient.getInstance().postBoundaries(JSON.toJSONString(pending), new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                BaseVo vo = JSON.parseObject((String) response.getBody(), BaseVo.class);
                BoundaryView view = getView();
                if (vo != null && vo.getCode() == 200) {
                    for (Boundary boundary : pending) {
                        boundary.setFlag(1);
                    }
                    BoundaryService.saveAll(pending);
                    if (view != null) {
                        view.uploadAndSyncBoundaryDataSuccess(syncCount);
                    }
                } else if (view != null) {
                    view.uploadAndSyncBoundaryDataFailure();
                }
            }

            @Override
            public void onError(HttpResponse response) {
                BoundaryView view = getView();
                if (view != null) {
                    view.uploadAndSyncBoundaryDataFailure();
                }
            }
        });
    }

    private String currentUid() {
        return uid != null ? uid : UserPrefs.getInstance().getUid();
    }

    private void showItem(int index) {
        if (styleViews == null || index >= styleViews.size()) {
            return;
        }
        String title = titles != null && index < titles.size() ? titles.get(index) : "";
        BoundaryStyleItemView itemView = styleViews.get(index);
        itemView.setData(new BoundaryStyleItemVo(title, index, values[index], times[index]));
        itemView.setComplete(edited[index]);
    }

    private static void setPart(Boundary boundary, int index, double value) {
        switch (index) {
            case 0:
                boundary.setNeck(value);
                break;
            case 1:
                boundary.setShoulder(value);
                break;
            case 2:
                boundary.setBust(value);
                break;
            case 3:
                boundary.setArmLeft(value);
                break;
            case 4:
                boundary.setArmRight(value);
                break;
            case 5:
                boundary.setWaist(value);
                break;
            case 6:
                boundary.setHipline(value);
                break;
            case 7:
                boundary.setThighLeft(value);
                break;
            case 8:
                boundary.setThighRight(value);
                break;
            case 9:
                boundary.setShankLeft(value);
                break;
            case 10:
                boundary.setShankRight(value);
                break;
            default:
                break;
        }
    }
}
