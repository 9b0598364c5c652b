/*
 * Keeps one lazily created shared instance holding a list reference that setItems replaces
 * wholesale.
 */
package unnamed;

import java.util.List;

public class SingletonListHolder {
    public static volatile SingletonListHolder sInstance;
    public List items;

    public static SingletonListHolder getInstance() {
        // The second null check under the lock stops racing threads from creating two instances.
        if (sInstance == null) {
            synchronized (SingletonListHolder.class) {
                if (sInstance == null) {
                    sInstance = new SingletonListHolder();
                }
            }
        }
        return sInstance;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
