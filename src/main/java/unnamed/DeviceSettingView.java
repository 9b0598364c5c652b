package unnamed;

/**
 * The device settings screen as its presenter sees it.
 */
public interface DeviceSettingView {

    /**
     * Whether the server offers a newer firmware than the scale reports.
     */
    void judgeVersion(boolean isUpgrade);

    void unbindSuccess();

    void unbindFail();
}
