// Replacement of the scale SDK's state callback (renamed into unnamed; the SDK is not served): the phone's
// Bluetooth switch and the work state of the search and the link, with the scale concerned.
package unnamed;

import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPDeviceModel;

public interface BleStateCallback {
    void monitorBluetoothSwitchState(PPBleSwitchState bleSwitchState);

    void monitorBluetoothWorkState(PPBleWorkState workState, PPDeviceModel deviceModel);
}
