package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: one greenrobot EventBus shared by every screen.
 */
public class EventBusManager {
    private static final EventBus BUS = EventBus.builder().build();

    public static EventBus getInstance() {
        return BUS;
    }
}
