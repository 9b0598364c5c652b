package unnamed;

import java.util.List;

/** Gives the BLE library's handlers the events registered for one event class. */
public interface ClassListProvider {
    List getList(Class eventClass);
}
