// Replacement of the scale SDK's search listener (renamed into unnamed; the SDK is not served): each scale the search
// finds.
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface SearchListener {
    void onSearchDevice(PPDeviceModel deviceModel);
}
