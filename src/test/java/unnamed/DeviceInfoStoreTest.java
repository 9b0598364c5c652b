/*
 * Tests of DeviceInfoStore on an emptied shared database. The address acts as the key, so saving
 * it again replaces the row, and the static and instance lookups by address agree. The
 * bound-device list drops type 3, while the full list keeps it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dornenex.android.db.bean.DeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device rules the binding, settings and Wi-Fi screens rest on, through DeviceInfoStore.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoStoreTest {

    @Before
    public void emptyDatabase() {
        DatabaseHolder.getInstance().clear();
    }

    private static DeviceInfo device(String address, String name, int deviceType) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setAddress(address);
        deviceInfo.setName(name);
        deviceInfo.setDeviceType(deviceType);
        return deviceInfo;
    }

    @Test
    public void savingAnAddressAgainOverwritesItsRow() {
        DeviceInfoStore.insert(device("AA:01", "Scale A", 1));
        // insert and then saveDevice with the same address leave a single row, which carries the
        // newer name.
        DeviceInfoStore.saveDevice(device("AA:01", "Scale A2", 1));

        assertEquals(1, DeviceInfoStore.queryAll().size());
        assertEquals("Scale A2", DeviceInfoStore.findByAddress("AA:01").getName());
        assertEquals("Scale A2", DeviceInfoStore.getInstance().getDeviceByMac("AA:01").getName());
        // An address never stored gives null.
        assertNull(DeviceInfoStore.findByAddress("BB:02"));
    }

    @Test
    public void boundDevicesLeaveOutType3() {
        DeviceInfoStore.insert(device("AA:01", "Scale A", 1));
        DeviceInfoStore.insert(device("BB:02", "Scale B", 3));

        assertEquals(2, DeviceInfoStore.getAllDevices().size());
        // Of the two stored rows, only the type-1 device counts as bound.
        assertEquals(1, DeviceInfoStore.getBoundDevices().size());
        assertEquals("AA:01", DeviceInfoStore.getBoundDevices().get(0).getAddress());
    }
}
