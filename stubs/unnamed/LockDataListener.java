// Replacement of the scale SDK's locked-reading listener (renamed into unnamed; the SDK is not served): the settled
// reading with its body composition, or the scale's overweight sign.
package unnamed;

import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;

public interface LockDataListener {
    void monitorLockData(PPBodyFatModel bodyFatModel, PPDeviceModel deviceModel);

    void monitorOverWeight();
}
