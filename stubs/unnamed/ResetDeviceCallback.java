/*
 * Replacement of the scale SDK's device-reset callback (the SDK is not served by any registry),
 * under the name the app imports it by. A MeasureCallbackHub the callback is registered with
 * reports the scale's answers to a reset, MTU and light commands here.
 */
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface ResetDeviceCallback {

    void monitorResetStateSuccess();

    void monitorResetStateFail();

    void monitorMTUChange(PPDeviceModel deviceModel);

    void monitorLightReviseSuccess();

    void monitorLightValueChange(int value);

    void monitorLightReviseFail();
}
