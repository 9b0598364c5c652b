package unnamed;

/**
 * The About screen as its presenter sees it.
 */
public interface AboutView {

    /**
     * The server has forgotten the Wi-Fi settings of the reset scale.
     */
    void resetDeviceSuccess();
}
