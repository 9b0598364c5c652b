package unnamed;

/**
 * Presenter of the Wi-Fi list of a Torre scale. The list comes with the screen, so the presenter
 * has nothing to fetch.
 */
public class DeviceNetworkWifiListPresenter extends BasePresenter<Object> {
}
