/*
 * Keeps a process-wide registry of live Activity instances keyed by class name, so each activity
 * class holds at most one entry. Callers get the shared instance from getInstance, register
 * activities with pushActivity and drop them with removeActivity. finishActivity and finishAll
 * finish activities and also take them out of the map, while hasActivity only looks up a class
 * name.
 */
package unnamed;

import android.app.Activity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity管理器，用来管理和跟踪当前所有未被销毁的Activity
 */
public class ActivityStack {

    /**
     * Keyed by Class.getName(); pushing a second instance of the same class replaces the earlier
     * entry without finishing it.
     */
    public Map<String, Activity> activities = new HashMap<>();
    public static ActivityStack instance;

    public ActivityStack() {
    }

    /**
     * Creates the shared instance lazily and checks again inside the class lock, so concurrent
     * first calls assign it only once.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 不跟踪顶层Activity，始终返回null
     */
    public Activity getTopActivity() {
        if (activities == null || activities.isEmpty()) return null;
        return null;
    }

    public void finishActivity(Class<?> cls) {
        if (activities == null || activities.isEmpty() || cls == null) {
            return;
        }
        String name = cls.getName();
        Activity activity = activities.remove(name);
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * 销毁当前所有Activity
     */
    public void finishAll() {
        if (activities == null) return;
        if (activities.isEmpty()) return;
        // The map is emptied once, after every stored activity has had finish() called.
        Collection<Activity> acts = activities.values();
        for (Activity act : acts) {
            act.finish();
        }
        this.activities.clear();
    }

    /**
     * 根据类名判断该类相应的Activity是否还存活
     */
    public boolean hasActivity(Class<?> cls) {
        boolean isHasActivity = false;
        if (activities != null && !activities.isEmpty()) {
            if (cls == null) {
                isHasActivity = false;
            } else {
                Logger2.debug("*****name-->" + cls.getName());
                isHasActivity = activities.containsKey(cls.getName());
            }
        }
        Logger2.debug("***hasActivity***" + isHasActivity);
        return isHasActivity;
    }

    public Activity removeActivity(Activity instance) {
        if (activities == null || activities.isEmpty() || instance == null) {
            return null;
        }
        // Removes by class name, so whatever instance is stored for that class is removed and
        // returned, even if it is not the one passed in.
        return activities.remove(instance.getClass().getName());
    }

    public void pushActivity(Activity instance) {
        if (activities == null || instance == null) {
            return;
        }
        activities.put(instance.getClass().getName(), instance);
    }
}
