// Replacement of the scale SDK's device constants (renamed into unnamed; the SDK is not served): the groups of
// scale models by advertised name.
package unnamed;

import java.util.Collections;
import java.util.List;

public class DeviceConstants {

    public static class DeviceNameLists {
        /**
         * Models whose own unit the app takes over from each reading. No model of the app's is
         * named for it, so it holds none; broadcast scales are followed regardless.
         */
        public static final List<String> unitSyncNames = Collections.emptyList();
    }
}
