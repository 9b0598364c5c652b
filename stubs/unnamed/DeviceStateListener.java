// Replacement of the scale SDK's device-state listener (renamed into unnamed; the SDK is not served): the answers to the
// light and reset commands, the light value and the link's MTU change.
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface DeviceStateListener {
    void monitorLightReviseSuccess();

    void monitorLightReviseFail();

    void monitorResetStateSuccess();

    void monitorResetStateFail();

    void monitorLightValueChange(int lightValue);

    void monitorMTUChange(PPDeviceModel deviceModel);
}
