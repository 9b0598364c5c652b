package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.FloatingConfirmDlgAdapter;

import java.util.List;

/**
 * Picks the member who claims the selected Wi-Fi readings. The first member is chosen until
 * another is tapped; OK sends message 5001 to the handler with the chosen member, and the screen
 * closes the dialog. The close icon only closes it.
 */
public class ClaimSelectDialog extends Dialog {

    private static final int MSG_SELECTED_USER = 5001;

    private UserInfo selectedUser;

    public ClaimSelectDialog(Context context, Handler handler, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_floating_comfirm);
        List<UserInfo> users = UserCache.getInstance().getUserList();
        if (users != null && !users.isEmpty()) {
            selectedUser = users.get(0);
        }
        RecyclerView members = findViewById(R.id.rcvMembers);
        members.setLayoutManager(new LinearLayoutManager(context));
        FloatingConfirmDlgAdapter adapter = new FloatingConfirmDlgAdapter(context, users);
        adapter.setOnItemClickListener((v, holder, position) -> selectedUser = users.get(position));
        members.setAdapter(adapter);
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvOK).setOnClickListener(v -> {
            if (selectedUser != null) {
                handler.obtainMessage(MSG_SELECTED_USER, selectedUser).sendToTarget();
            }
        });
    }
}
