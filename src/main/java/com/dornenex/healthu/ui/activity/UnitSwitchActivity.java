/*
 * Shows a weight-unit list and a height-unit list, and marks the stored choice in each with an
 * icon at the right end of its row. initData reads both stored units from settingManager and
 * paints the two lists. onViewClick turns a tapped row into a unit code and sends it through the
 * three-argument invalidateUnitTextRight, which repaints every row and then runs a callback for
 * the matching row only. Weight changes also post an event and show a toast, while height changes
 * are only saved.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import java.util.List;

import unnamed.EventBusManager;
import unnamed.ThemeManager;
import unnamed.ToastUtil;

public class UnitSwitchActivity extends BaseActivity {

    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Order matters, because indexOf on this list gives the row position used for highlighting:
     * kg, lb, jin and st sit at 0 to 3. Only jin has no click binding in this class.
     */
    @BindViews({R.id.unit_switch_id_kg, R.id.unit_switch_id_lb, R.id.unit_switch_id_jin, R.id.unit_switch_id_st})
    List<TextView> mUnitText;
    @BindViews({R.id.unit_switch_id_cm, R.id.unit_switch_id_inch})
    List<TextView> mUnitTextHeight;

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        invalidateUnitTextRight(settingManager.getWeightUnit(), mUnitText);
        invalidateUnitTextHeightRight(settingManager.getHeightUnit(), mUnitTextHeight);
    }


    @Override
    public void initView() {
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.unitConvert);
    }

    @OnClick({R.id.iv_Left, R.id.unit_switch_id_kg, R.id.unit_switch_id_lb, R.id.unit_switch_id_st, R.id.unit_switch_id_cm, R.id.unit_switch_id_inch})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                onBackPressed();
                break;
            case R.id.unit_switch_id_kg:
                // kg, lb and st pass codes 0, 1 and 3, which equal their positions in mUnitText,
                // so the highlighted row and the saved code agree.
                saveUnit(view, 0);
                break;
            case R.id.unit_switch_id_lb:
                saveUnit(view, 1);
                break;
            case R.id.unit_switch_id_st:
                saveUnit(view, 3);
                break;
            case R.id.unit_switch_id_cm:
            case R.id.unit_switch_id_inch:
                // cm (index 0) is stored as 1, inch as 0
                invalidateUnitTextRight(mUnitTextHeight.indexOf(view), mUnitTextHeight, index -> settingManager.setHeightUnit(index == 0 ? 1 : 0));
                break;
        }
    }

    private void saveUnit(View view, int unit) {
        // The callback ignores its index and saves the unit argument. It runs only when the view
        // is in mUnitText, because otherwise indexOf returns -1 and no row matches.
        invalidateUnitTextRight(mUnitText.indexOf(view), mUnitText, index -> {
            settingManager.setWeightUnit(unit);
            EventBusManager.getDefault().post("WEIGHT_UNIT_SWITCH");
            ToastUtil.show(UnitSwitchActivity.this, getString(com.dornenex.theme.R.string.unit_switch_hint));
        });
    }

    /**
     * Repaint-only overload: the empty callback writes no setting, so it can show stored values
     * without saving them again.
     */
    private void invalidateUnitTextRight(int current, List<TextView> tvs) {
        invalidateUnitTextRight(current, tvs, index -> {

        });
    }

    /**
     * Gives the theme's selected icon to each row whose position differs from current, and gives
     * historicdata_n to the row at current. Example: a stored value of 1 leaves row 1 (inch) plain
     * and marks row 0 (cm).
     */
    private void invalidateUnitTextHeightRight(int current, List<TextView> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TextView textView = list.get(i);
            if (i != current) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, ThemeManager.getInstance(this).getSelectedIconRes(), 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.mipmap.historicdata_n, 0);
            }
        }
    }


    /**
     * Walks every row. The row at current gets the theme's selected icon and triggers the callback
     * with its index, and all others get historicdata_n. A current of -1 or past the end matches
     * no row, so every row is plain and the callback never runs.
     */
    private void invalidateUnitTextRight(int current, List<TextView> tvs, IndexCallback callback) {
        int size = tvs.size();
        for (int i = 0; i < size; i++) {
            TextView textView = tvs.get(i);
            if (i == current) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, ThemeManager.getInstance(this).getSelectedIconRes(), 0);
                callback.onSelected(i);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.mipmap.historicdata_n, 0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_switch;
    }

    /**
     * Called by invalidateUnitTextRight with the position of the row it just highlighted.
     */
    public interface IndexCallback {
        void onSelected(int index);
    }
}
