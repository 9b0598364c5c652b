package unnamed;

import com.dornenex.android.db.bean.BodyFat;

/**
 * One row of the weight-history picker (AdoreHistoryAdapter): a stored record and whether the user
 * has ticked it.
 */
public class HistoryItemBean {
    private final BodyFat data;
    private boolean checked;

    public HistoryItemBean(BodyFat data) {
        this.data = data;
    }

    public BodyFat getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
