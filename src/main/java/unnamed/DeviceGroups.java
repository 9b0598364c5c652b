package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Groups of scale models, by the name the scale advertises.
 */
public abstract class DeviceGroups {

    public static abstract class NameSets {

        /**
         * The Wi-Fi scales the app names ("XHWifi Scale", "HFWifi Scale"). With one of them bound,
         * the scale button opens the sector menu instead of starting a measurement.
         */
        public static final Set<String> specialWifiNames = Collections.unmodifiableSet(
                new HashSet<>(Arrays.asList("XHWifi Scale", "HFWifi Scale")));

        /**
         * Models treated as CC (Wi-Fi + BLE) scales by name. The CC device type marks them too, so
         * this holds none.
         */
        public static final Set<String> ccNames = Collections.emptySet();

        /**
         * Models with heart rate by name. The heart-rate function flag marks them too, so this
         * holds none.
         */
        public static final Set<String> heartRateNames = Collections.emptySet();
    }
}
