// Replacement of the scale SDK's server-config listener (renamed into unnamed; the SDK is not served): the answers
// to the server settings written to a Wi-Fi scale.
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface ServerConfigListener {
    void monitorConfigSn(String deviceSn, PPDeviceModel deviceModel);

    void monitorConfigSsid(String deviceSsid, PPDeviceModel deviceModel);

    void monitorConfigPassword(String devicePassword, PPDeviceModel deviceModel);

    void monitorModifyServerIpSuccess();

    void monitorModifyServerDNSSuccess();
}
