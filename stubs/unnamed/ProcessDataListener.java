// Replacement of the scale SDK's live-reading listener (renamed into unnamed; the SDK is not served): each weight the
// scale shows while it settles.
package unnamed;

import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPDeviceModel;

public interface ProcessDataListener {
    void monitorProcessData(PPBodyBaseModel bodyBaseModel, PPDeviceModel deviceModel);
}
