// Replacement of the scale SDK's Wi-Fi listener (renamed into unnamed; the SDK is not served): how a Wi-Fi setup
// ended, and the networks the scale sees.
package unnamed;

import com.norveto.ppscale.business.ble.configWifi.PPConfigStateMenu;
import com.norveto.ppscale.vo.PPWifiModel;

import java.util.List;

public interface ConfigWifiListener {
    void configResult(PPConfigStateMenu resultStatus, String msg);

    void monitorWiFiListSuccess(List<PPWifiModel> wifiModels);
}
