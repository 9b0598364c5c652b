/*
 * Builds a member-choice dialog for one BodyFat reading from UserCache's user list. Tapping a row
 * posts the member and the reading to the given handler, closes the dialog, then calls the
 * optional listener's onFirstSelected. The close icon closes it and calls onSecondSelected.
 * setOnSelectListener can be called any time before a tap, because both click paths read the field
 * when they run.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.FloatingConfirmDlgAdapter;

import java.util.List;

/**
 * Asks whose reading a scale measurement is. Tapping a member sends message 5001 to the handler
 * with [member, reading] and closes the dialog (first choice); the close icon only closes it
 * (second choice).
 */
public class BodyFatDialog extends Dialog {

    public interface BodyFatDialogListener {
        void onFirstSelected();

        void onSecondSelected();
    }

    private static final int MSG_SELECTED_USER = 5001;

    private BodyFatDialogListener listener;

    public BodyFatDialog(Context context, Handler handler, int themeResId, BodyFat bodyFat) {
        super(context, themeResId);
        setContentView(R.layout.dialog_scale_pop_data_comfirm);
        // Only a touch outside is blocked: back can still cancel the dialog, and then neither
        // listener method runs.
        setCanceledOnTouchOutside(false);
        List<UserInfo> users = UserCache.getInstance().getUserList();
        RecyclerView members = findViewById(R.id.rcvMembers);
        members.setLayoutManager(new LinearLayoutManager(context));
        FloatingConfirmDlgAdapter adapter = new FloatingConfirmDlgAdapter(context, users);
        adapter.setOnItemClickListener((v, holder, position) -> {
            // The receiver gets an Object[] of exactly two items, UserInfo first and BodyFat
            // second; position indexes the same users list the adapter shows.
            handler.obtainMessage(MSG_SELECTED_USER, new Object[]{users.get(position), bodyFat}).sendToTarget();
            dismiss();
            if (listener != null) {
                listener.onFirstSelected();
            }
        });
        members.setAdapter(adapter);
        ImageView close = findViewById(R.id.ivClose);
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSecondSelected();
            }
        });
    }

    public void setOnSelectListener(BodyFatDialogListener listener) {
        this.listener = listener;
    }
}
