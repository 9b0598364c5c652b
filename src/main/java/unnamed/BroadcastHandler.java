package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * One handler of BluetoothReceiver: it lists its broadcast actions and hands each such broadcast to
 * the events posted for its event kind.
 */
public class BroadcastHandler extends ComponentFilter {
    public static final String ACTION_DEVICE_FOUND = "com.dornenex.bluetooth.library.DEVICE_FOUND";
    public static final String ACTION_DATA_CHANGED = "com.dornenex.bluetooth.library.DATA_CHANGED";

    private final Class eventClass;
    private final List actions;

    public BroadcastHandler(ClassListProvider r, Class eventClass, String... actions) {
        super(r);
        this.eventClass = eventClass;
        this.actions = Arrays.asList(actions);
    }

    @Override
    public List getWhitelist() {
        return actions;
    }

    @Override
    public boolean shouldIntercept(Context context, Intent intent) {
        List events = getComponents(eventClass);
        for (Object event : events.toArray()) {
            ((BleEvent) event).onEvent(intent);
        }
        return true;
    }
}
