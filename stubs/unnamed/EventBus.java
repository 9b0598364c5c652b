package unnamed;

/**
 * Stand-in for greenrobot's EventBus class under the name the app imports: getDefault() hands out
 * the app's one served bus, the one EventBusManager holds; getInstance() is its other name.
 */
public class EventBus {

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return EventBusManager.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return getDefault();
    }
}
