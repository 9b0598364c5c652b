package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Scale model names (the names the scales advertise, also kept as a record's scale type) by the
 * set of body values the model measures. AppUtils and HomeOrderManager pick the home items and the
 * report lines from them. No model of these groups is named anywhere in the app's own code, so they
 * hold none; a model added to a list takes that list's handling.
 */
public abstract class DeviceNameLists {

    /** Basic scales: their records give body age instead of protein, lean mass, body type etc. */
    public static final List<String> listedNames = Collections.emptyList();

    /** Further basic scales; a device list of only listed and secondary models is "BLE only". */
    public static final List<String> secondaryNames = Collections.emptyList();

    /** Scales with the special body values. */
    public static final List<String> specialNames = Collections.emptyList();
}
