// Replacement of the scale SDK's send-result listener (renamed into unnamed; the SDK is not served): the outcome of
// each command written to the scale.
package unnamed;

import com.norveto.ppscale.vo.PPScaleSendState;

public interface SendResultListener {
    void onResult(PPScaleSendState sendState);
}
