// Replacement of the scale SDK's advertisement record (renamed into unnamed; the SDK is not served): what
// BleUtil parses from a scan record: the service UUIDs and the local name.
package unnamed;

import java.util.List;
import java.util.UUID;

public class AdvertisedData {
    private final List<UUID> uuids;
    private final String name;

    public AdvertisedData(List<UUID> uuids, String name) {
        this.uuids = uuids;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
