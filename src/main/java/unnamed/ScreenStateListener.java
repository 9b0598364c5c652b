/*
 * Registers one broadcast receiver for the screen-on, screen-off and user-present intents and
 * routes each to whichever callback was last passed to register. A second register call only swaps
 * the callback, so the receiver is never registered twice. unregister removes the receiver and
 * drops the callback, after which register creates a fresh receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a screen when the display turns on or off and when the user unlocks it, through the
 * system's screen broadcasts.
 */
public class ScreenStateListener {

    private final Context context;
    private ScreenStateCallback callback;
    private BroadcastReceiver receiver;

    public ScreenStateListener(Context context) {
        this.context = context;
    }

    public void register(ScreenStateCallback callback) {
        this.callback = callback;
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The callback field is read when each broadcast arrives, so a callback swapped in
                // by a later register takes effect at once, and a null callback after unregister
                // makes late broadcasts do nothing.
                ScreenStateCallback cb = ScreenStateListener.this.callback;
                if (cb == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_SCREEN_ON:
                        cb.onScreenOn();
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        cb.onScreenOff();
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        cb.onUserPresent();
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered on the constructor's context, which unregister also uses, so both calls act
        // on the same context.
        context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        callback = null;
    }

    public interface ScreenStateCallback {

        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
