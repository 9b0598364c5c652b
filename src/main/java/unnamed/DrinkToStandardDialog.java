package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.dornenex.healthu.R;

/**
 * Tells the user the day's water target is reached; the confirm button closes it.
 */
public class DrinkToStandardDialog extends Dialog {

    public DrinkToStandardDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.home_dialog_drink_to_standard);
        findViewById(R.id.home_dialog_drink_tostandard_id_confirm).setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        show();
    }
}
