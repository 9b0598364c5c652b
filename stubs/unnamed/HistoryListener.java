// Replacement of the scale SDK's history listener (renamed into unnamed; the SDK is not served): the records stored
// on the scale, one at a time with their time ("yyyy-MM-dd HH:mm:ss"), then the end.
package unnamed;

import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;

public interface HistoryListener {
    void monitorHistoryData(PPBodyFatModel bodyFatModel, String time);

    void monitorHistoryEnd(PPDeviceModel deviceModel);

    void monitorHistoryFail();
}
