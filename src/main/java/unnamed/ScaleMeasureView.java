package unnamed;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;

/**
 * The weighing popup as ScalePresenter drives it.
 */
public interface ScaleMeasureView {
    void startAnim();

    void clearAnim();

    /**
     * The scale reports more than it can weigh.
     */
    void showERR();

    /**
     * A scale that is not bound to this app answered.
     */
    void showToBindDialog();

    /**
     * A live, not yet locked, reading.
     */
    void showWeightMeasureUI(float weight, DeviceInfo deviceModel);

    void showonMeasureInterface();

    void showMeasureWeightOrHeartRateUI(boolean isShowWeightUI);

    void showMeasureHeartGif();

    /**
     * The locked reading, ready to be given to a user.
     */
    void showWeight(BodyFat bodyFat, DeviceInfo deviceModel);

    /**
     * First reading on a newly saved scale.
     */
    void showGuideDialogOption(BodyFat bodyFat, DeviceInfo deviceModel);

    void showConfigWifiHintDialog(DeviceInfo deviceModel);

    void onSyncUserInfoStart();

    void onSyncUserInfoEnd();
}
