/*
 * Keeps the eleven targets in an array while the screen edits them. queryUserBoundaryTarget loads
 * the stored row into it, selectStyle hands one value to the view, and saveTargetValue changes one
 * entry in memory. saveBoundaryTarget writes the array back into the same row and uploads it.
 * Calling the query first lets save update the loaded row instead of building a new one.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dornenex.android.db.bean.Boundary;
import com.dornenex.android.db.service.BoundaryService;
import com.dornenex.healthu.network.BaseVo;

import java.util.List;

/**
 * The user's girth targets, the type-0 Boundary row, in the order of
 * BoundaryService.getMeasureProperties. Values are centimetres. A user with no stored targets
 * starts from the table defaults of BoundaryService.getDefaultBoundary.
 */
public class BoundaryTargetPresenter extends BasePresenter<BoundaryTargetView> {

    /**
     * Index 0 is neck, then shoulder, bust, left and right arm, waist, hipline, left and right
     * thigh, and left and right shank at 10; every entry is 0 until a query or an edit.
     */
    private final double[] targets = new double[11];
    private Boundary target;

    public void queryUserBoundaryTarget(String uid) {
        target = BoundaryService.getDefaultBoundary(uid);
        // With no stored row, a row with every part 0 is used, so each target starts at 0.
        if (target == null) {
            target = new Boundary(null, 0, "", uid, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "0");
        }
        targets[0] = target.getNeck();
        targets[1] = target.getShoulder();
        targets[2] = target.getBust();
        targets[3] = target.getArmLeft();
        targets[4] = target.getArmRight();
        targets[5] = target.getWaist();
        targets[6] = target.getHipline();
        targets[7] = target.getThighLeft();
        targets[8] = target.getThighRight();
        targets[9] = target.getShankLeft();
        targets[10] = target.getShankRight();
        BoundaryTargetView view = getView();
        if (view != null) {
            view.queryUserBoundaryTargetSuccess();
        }
    }

    public void selectStyle(int index) {
        // Indexes outside 0..10, such as 11, are ignored and the view is not called.
        if (index < 0 || index >= targets.length) {
            return;
        }
        BoundaryTargetView view = getView();
        if (view != null) {
            view.queryUserBoundaryTargetWithStyleIndex(targets[index], index);
        }
    }

    public void saveTargetValue(int index, double valueCm) {
        // Out-of-range indexes are dropped silently, and nothing is stored until
        // saveBoundaryTarget runs.
        if (index >= 0 && index < targets.length) {
            targets[index] = valueCm;
        }
    }

    /**
     * Stores the targets as the user's type-0 row, pending upload, and sends the pending targets
     * when the user is logged in. They are marked uploaded only on code 200.
     */
    public void saveBoundaryTarget(String uid) {
        if (target == null) {
            target = new Boundary(null, 0, "", uid, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "0");
        }
        target.setUid(uid);
        target.setNeck(targets[0]);
        target.setShoulder(targets[1]);
        target.setBust(targets[2]);
        target.setArmLeft(targets[3]);
        target.setArmRight(targets[4]);
        target.setWaist(targets[5]);
        target.setHipline(targets[6]);
        target.setThighLeft(targets[7]);
        target.setThighRight(targets[8]);
        target.setShankLeft(targets[9]);
        target.setShankRight(targets[10]);
        target.setTimeStamp(String.valueOf(System.currentTimeMillis()));
        BoundaryService.saveDefaultBoundary(target);

        // Read again after saving, so the row just written is among the pending targets sent
        // below.
        final List<Boundary> pending = BoundaryService.queryDefaultBoundaries();
        // When logged out or with nothing pending, the targets stay local and the view is not
        // told.
        if (!UserPrefs.getInstance().getLoginStatus() || pending == null || pending.isEmpty()) {
            return;
        }
        ApiClient.getInstance().postDeletedBoundaries(JSON.toJSONString(pending), new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                BaseVo vo = JSON.parseObject((String) response.getBody(), BaseVo.class);
                // Any other code, or a body that parses to null, leaves the flags unchanged, so
                // those rows are sent again on the next save.
                if (vo != null && vo.getCode() == 200) {
                    for (Boundary boundary : pending) {
                        boundary.setFlag(1);
                    }
                    BoundaryService.replaceAll(pending);
                }
            }
        });
    }
}
