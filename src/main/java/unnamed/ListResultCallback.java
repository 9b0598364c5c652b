/*
 * Callback receiving a list, a name and a nested list-and-count callback.
 */
package unnamed;

import java.util.List;

public interface ListResultCallback {
    void onResult(List item, String name, ListCountCallback callback);

    interface ListCountCallback {
        void onListCount(List item, int number);
    }
}
