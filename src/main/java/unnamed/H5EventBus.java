package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the calls of web pages (posted by the JS bridge on the bridge's thread) to the screens that
 * registered for their event name, on the main thread. register(name) gives a subscription whose
 * subscribe sets the handler; unregister(name) drops every subscription for that name.
 */
public final class H5EventBus {

    /** Receives the calls of one event name. */
    public interface Listener {
        void onEvent(H5Call call);
    }

    /** A registration for an event name; its handler is set by subscribe. */
    public static final class Subscription {
        private volatile Listener handler;

        public Subscription subscribe(Listener handler) {
            this.handler = handler;
            return this;
        }
    }

    private static final Map<String, List<Subscription>> SUBSCRIPTIONS = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private H5EventBus() {
    }

    /** A subscription for the calls named name; null names every call. */
    public static synchronized Subscription register(String name) {
        Subscription subscription = new Subscription();
        List<Subscription> list = SUBSCRIPTIONS.get(name);
        if (list == null) {
            list = new ArrayList<>();
            SUBSCRIPTIONS.put(name, list);
        }
        list.add(subscription);
        return subscription;
    }

    public static synchronized void unregister(String name) {
        SUBSCRIPTIONS.remove(name);
    }

    static synchronized void unregister(Subscription subscription) {
        for (List<Subscription> list : SUBSCRIPTIONS.values()) {
            list.remove(subscription);
        }
    }

    /** Delivers the call, on the main thread, to the subscriptions of its name and of every call. */
    public static void post(H5Call call) {
        MAIN.post(() -> {
            List<Subscription> targets = new ArrayList<>();
            synchronized (H5EventBus.class) {
                List<Subscription> named = SUBSCRIPTIONS.get(call.getName());
                if (named != null) {
                    targets.addAll(named);
                }
                List<Subscription> all = SUBSCRIPTIONS.get(null);
                if (all != null) {
                    targets.addAll(all);
                }
            }
            for (Subscription subscription : targets) {
                Listener handler = subscription.handler;
                if (handler != null) {
                    handler.onEvent(call);
                }
            }
        });
    }
}
