// Replacement of the scale SDK's bind listener (renamed into unnamed; the SDK is not served): a scale found while
// the search runs without a device list (bind mode).
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface BindDeviceListener {
    void onBindDevice(PPDeviceModel deviceModel);
}
