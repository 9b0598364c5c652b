package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown on the "send code" button: while it runs the button is disabled and shows the
 * seconds left ("59s"); at the end it gets its text back and can be pressed again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Activity activity;
    private final TextView textView;
    private CharSequence text;

    public CountDownTimerUtils(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (text == null) {
            text = textView.getText();
        }
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        if (text != null) {
            textView.setText(text);
            text = null;
        }
        textView.setEnabled(true);
    }
}
