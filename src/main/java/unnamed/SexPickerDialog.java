/*
 * Builds a new single-choice AlertDialog on each show, with female at index 0 and male at index 1,
 * so the list index is the sex value itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Picks the sex: 0 female, 1 male (the profile screens' values). The chosen value goes to the
 * listener and the dialog closes.
 */
public class SexPickerDialog {

    public interface OnRangeSelectListener {
        void onSelect(int value);
    }

    private final Context context;
    private int selectedValue;
    private OnRangeSelectListener listener;
    private AlertDialog dialog;

    public SexPickerDialog(Context context) {
        this.context = context;
    }

    public void setSelectedValue(int value) {
        // Every value other than 0 becomes 1, e.g. 2 or -1 preselects male.
        selectedValue = value == 0 ? 0 : 1;
    }

    public void setOnRangeSelectListener(OnRangeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] items = {context.getString(com.dornenex.theme.R.string.sex_female),
                context.getString(com.dornenex.theme.R.string.sex_male)};
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, selectedValue, (d, which) -> {
                    // Kept so that a later show on the same object preselects the last choice; the
                    // listener gets the same index.
                    selectedValue = which;
                    if (listener != null) {
                        listener.onSelect(which);
                    }
                    d.dismiss();
                })
                .create();
        dialog.show();
    }
}
