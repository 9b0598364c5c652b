// Replacement of the scale SDK's device-information listener (renamed into unnamed; the SDK is not served): what the
// SDK reads from a scale once it is connected.
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface DeviceInfoListener {
    void readDeviceInfoComplete(PPDeviceModel deviceModel);

    void serialNumber(PPDeviceModel deviceModel);

    void onIlluminationChange(int illuminationValue);
}
