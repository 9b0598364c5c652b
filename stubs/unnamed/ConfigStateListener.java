// Replacement of the scale SDK's Wi-Fi state listener (renamed into unnamed; the SDK is not served): a scale set up
// through the older two-step setup reports its serial number once it is on the network.
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface ConfigStateListener {
    void monitorConfigState(String resultMsg, PPDeviceModel deviceModel);
}
