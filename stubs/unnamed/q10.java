/*
 * EventBus under the obfuscated names the Wi-Fi pairing screen calls it by: c() is the bus,
 * j/q/s are isRegistered/register/unregister. It hands on to the app's one bus,
 * EventBusManager.getInstance().
 */
package unnamed;

public class q10 {

    private static final q10 INSTANCE = new q10();

    public static q10 c() {
        return INSTANCE;
    }

    public boolean j(Object subscriber) {
        return EventBusManager.getInstance().isRegistered(subscriber);
    }

    public void q(Object subscriber) {
        EventBusManager.getInstance().register(subscriber);
    }

    public void s(Object subscriber) {
        EventBusManager.getInstance().unregister(subscriber);
    }
}
