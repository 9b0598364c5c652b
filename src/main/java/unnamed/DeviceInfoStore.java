/*
 * Data access for stored DeviceInfo records through a single DAO taken from the shared database
 * session when the class loads. Most methods are static and, when the DAO is null, do nothing or
 * return null. The instance methods, reached through a lazily created singleton, query the same
 * DAO. Records are matched by address or by serial number. A save first looks up the row with the
 * same address so that insertOrReplace writes over it.
 */
package unnamed;

import android.text.TextUtils;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.dao.DeviceInfoDao;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoStore {

    /**
     * Resolved once at class load; if the session yields null here, every guarded method below
     * does nothing or returns null.
     */
    public static DeviceInfoDao deviceDao = DatabaseHolder.getInstance().getSession().getDeviceInfoDao();
    public static DeviceInfoStore instance;

    public static void deleteDevice(DeviceInfo device) {
        if (deviceDao != null) {
            deviceDao.delete(device);
        }
    }
    public static void deleteDevices(List<DeviceInfo> devices){
        if (deviceDao != null) {
            deviceDao.deleteInTx(devices);
        }
    }

    public static void deleteAll(){
        if (deviceDao != null) {
            deviceDao.deleteAll();
        }
    }

    public static DeviceInfoStore getInstance(){
       // Builds the instance on the first call and checks again inside the class lock, so two
       // threads racing on that first call end up sharing one instance.
       if(instance == null){
           synchronized (DeviceInfoStore.class){
               if(instance == null){
                   instance = new DeviceInfoStore();
               }
           }
       }
       return instance;
    }

    /**
     * Needs a non-null DAO. The lookup uses unique(), which expects at most one stored row per
     * address.
     */
    public static void saveDevice(DeviceInfo deviceInfo) {
        DeviceInfo old = deviceDao.queryBuilder()
                .where(DeviceInfoDao.Properties.Address.eq(deviceInfo.getAddress())).unique();
        if (old != null) {
            // Copying the stored id makes insertOrReplace overwrite that row; e.g. an existing row
            // with id 7 at the same address is replaced, not duplicated.
            deviceInfo.setId(old.getId());
        }
        deviceDao.insertOrReplace(deviceInfo);
    }


    public static List<DeviceInfo> getAllDevices() {
        try {
            if (deviceDao != null) {
                return deviceDao.loadAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null comes back both for a missing DAO and when loading throws.
        return null;
    }

    public static List<DeviceInfo> getFilteredDevices() {
        try {
            if (deviceDao != null) {
                List<DeviceInfo> devices = deviceDao.loadAll();
                List<DeviceInfo> results = new ArrayList<>();
                // An empty table yields an empty list, not null.
                if(devices == null||devices.isEmpty()){
                    return results;
                }
                for(DeviceInfo device : devices){
                    // Type 3 is left out; e.g. stored types 1, 3, 2 give the type 1 and type 2
                    // devices in that order.
                    if(device.getDeviceType() != 3){
                        results.add(device);
                    }
                }
                return results;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void updateDevices(List<DeviceInfo> deviceInfos){
        if (deviceDao != null) {
            deviceDao.updateInTx(deviceInfos);
        }
    }

    public static void updateDevice(DeviceInfo deviceInfo){
        if (deviceDao != null) {
            deviceDao.update(deviceInfo);
        }
    }

    /**
     * 移除所有设备
     */
    public void clearAll() {
        if (deviceDao == null) {
            return;
        }
        deviceDao.deleteAll();
    }

    /**
     * 获取设备列表
     */
    public List<DeviceInfo> listAll() {
        if (deviceDao == null) {
            return null;
        }
        return deviceDao.loadAll();
    }


    /**
     * 根据地址查询设备（唯一）
     */
    public DeviceInfo findUniqueByAddress(String address) {
        // A null or empty address returns null before the DAO is touched.
        if (TextUtils.isEmpty(address)) {
            return null;
        }

        if (deviceDao != null) {
            return deviceDao.queryBuilder().where(DeviceInfoDao.Properties.Address.eq(address)).unique();
        }
        return null;
    }

    /**
     * 获取首个匹配的设备
     */
    public static DeviceInfo findFirstByAddress(String address) {
        if (deviceDao == null || TextUtils.isEmpty(address)) {
            return null;
        }
        // The address is bound as a query parameter; when several rows share it, the first row the
        // query returns is used.
        List<DeviceInfo> bndAccountEntities = deviceDao.queryRaw("where ADDRESS = ?", address);
        if (bndAccountEntities != null && !bndAccountEntities.isEmpty()) {
            return bndAccountEntities.get(0);
        }
        return null;
    }

    /**
     * 根据SN查询首个匹配的设备
     */
    public DeviceInfo findFirstBySn(String sn) {
        if (deviceDao == null || TextUtils.isEmpty(sn)) {
            return null;
        }
        // Same first-match rule as findFirstByAddress, keyed on the SN column.
        List<DeviceInfo> bndAccountEntities = deviceDao.queryRaw("where SN = ?", sn);
        if (bndAccountEntities != null && !bndAccountEntities.isEmpty()) {
            return bndAccountEntities.get(0);
        }
        return null;
    }

    public static List<DeviceInfo> findAllBySn(String sn){
        if(deviceDao == null || TextUtils.isEmpty(sn)){
            return null;
        }
        // May return an empty list; null comes back only for a missing DAO or an empty sn.
        return deviceDao.queryRaw("where SN = ?",sn);
    }

    // The names below are the ones the screens and presenters call. Most hand on to the helper
    // above that does the same work.

    public static List<DeviceInfo> queryAll() {
        return getAllDevices();
    }

    /**
     * The devices the settings screen counts as bound: every stored one except type 3.
     */
    public static List<DeviceInfo> getBoundDevices() {
        return getFilteredDevices();
    }

    public static DeviceInfo findByAddress(String address) {
        return findFirstByAddress(address);
    }

    /**
     * A scale's MAC is its Bluetooth address.
     */
    public DeviceInfo getDeviceByMac(String mac) {
        return findFirstByAddress(mac);
    }

    public DeviceInfo findFirstByMac(String mac) {
        return findFirstByAddress(mac);
    }

    /**
     * Adds a row, without looking for one with the same address; callers check findByAddress
     * first.
     */
    public static void insert(DeviceInfo deviceInfo) {
        if (deviceDao != null) {
            // A plain insert, so unlike saveDevice it never takes over the id of an existing row.
            deviceDao.insert(deviceInfo);
        }
    }

    public static void update(DeviceInfo deviceInfo) {
        updateDevice(deviceInfo);
    }

    public static void updateAll(List<DeviceInfo> deviceInfos) {
        updateDevices(deviceInfos);
    }
}
