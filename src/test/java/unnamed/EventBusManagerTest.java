/*
 * Registers a Robolectric-built activity through EventBusManager and posts four events via
 * getInstance, getDefault and greenrobot's EventBus.getDefault. It checks that each event reaches
 * the receiver for its type in posting order, and that nothing arrives after unregistering through
 * the other accessor. Receivers are chosen by parameter type, so String, Integer and the two empty
 * marker classes each go to a different overload.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's bus, which is also EventBus.getDefault(), delivers posted events to screens that mark
 * their receivers with greenrobot's Subscribe annotation.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusManagerTest {

    public static class WeightEvent {
    }

    public static class DeviceEvent {
    }

    /**
     * A screen like the app's: the receivers sit on an activity subclass.
     */
    public static class ReceivingScreen extends Activity {
        /**
         * Events are kept in arrival order, which is what the index checks rely on.
         */
        final List<Object> received = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(String action) {
            received.add(action);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Integer code) {
            received.add(code);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(WeightEvent event) {
            received.add(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(DeviceEvent event) {
            received.add(event);
        }
    }

    @Test
    public void screenReceivesEventsPostedThroughEitherNameUntilItUnregisters() {
        ReceivingScreen screen = Robolectric.buildActivity(ReceivingScreen.class).setup().get();
        // The registration is visible through EventBus.getDefault, which shows the manager and the
        // default bus are one bus.
        EventBusManager.getInstance().register(screen);
        assertTrue(EventBus.getDefault().isRegistered(screen));

        WeightEvent weight = new WeightEvent();
        DeviceEvent device = new DeviceEvent();
        // The test runs on Robolectric's main thread, and greenrobot calls MAIN receivers directly
        // when posting from the main thread. So the list is filled before the asserts, with no
        // looper idling.
        EventBusManager.getInstance().post("REFRESH_CURVE_DATA");
        // 7 is boxed to Integer and so reaches the Integer overload.
        EventBusManager.getDefault().post(7);
        EventBus.getDefault().post(weight);
        EventBusManager.getInstance().post(device);

        assertEquals(4, screen.received.size());
        assertEquals("REFRESH_CURVE_DATA", screen.received.get(0));
        assertEquals(7, screen.received.get(1));
        assertSame(weight, screen.received.get(2));
        assertSame(device, screen.received.get(3));

        // Unregistering through getDefault undoes the registration made through getInstance.
        EventBusManager.getDefault().unregister(screen);
        assertFalse(EventBusManager.getInstance().isRegistered(screen));
        EventBusManager.getInstance().post("REFRESH_CURVE_DATA");
        // The count stays at 4, so the post after unregistering reached no receiver.
        assertEquals(4, screen.received.size());
    }
}
