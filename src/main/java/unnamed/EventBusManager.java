package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: one greenrobot EventBus shared by every screen, the bus that
 * EventBus.getDefault() hands out. Screens mark their receiving methods with greenrobot's
 * Subscribe annotation, which the bus finds by its own search.
 */
public class EventBusManager {
    private static final EventBus BUS = EventBus.getDefault();

    public static EventBus getInstance() {
        return BUS;
    }

    public static EventBus getDefault() {
        return BUS;
    }
}
