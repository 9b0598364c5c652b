/*
 * Developer page for a Wi-Fi scale. initData builds a BleScaleManager limited to the one device
 * name from the "address" extra and starts searching. bleStateCallback stops the search and
 * connects as soon as that scale is reported connectable. Once connected, serverConfigListener
 * fills in the serial number, SSID and password the scale sends, and onViewClicked can reconnect,
 * write a new server IP or domain, or clear the scale's Wi-Fi. Every scale callback goes through
 * onPage, so views are touched on the UI thread and only while the page exists; onDestroy stops
 * the search and releases ppScale.
 */
package com.dornenex.healthu.business.mine.developer;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPDeviceModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BleScaleManager;
import unnamed.BleStateCallback;
import unnamed.ClearCallback;
import unnamed.MeasureCallbackHub;
import unnamed.ServerConfigListener;
import unnamed.ToastUtil;

/**
 * Developer page for the Wi-Fi scale whose address comes in the "address" extra. It connects to
 * the scale over Bluetooth (again with the connect button), shows the serial number, SSID and
 * password the scale reports, writes a new server IP or domain, and clears the scale's Wi-Fi.
 */
public class DeveloperActivity extends BaseActivity {

    /**
     * Title bar and form views that initView, onViewClicked and the scale callbacks read or write.
     */
    ImageView iv_Left;
    TextView tvTitle;
    Button reStartConnectView;
    EditText inputServerIP;
    EditText inputServerDNS;
    TextView mPasswordView;
    TextView mSsidView;
    TextView mSnView;

    /**
     * Created in initData and used by every click and callback; it is still null if initData never
     * ran, which is why onDestroy checks it.
     */
    private BleScaleManager ppScale;

    @Override
    public int getLayoutId() {
        return R.layout.developer_activity;
    }

    @Override
    public void initView() {
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.about_developer_mode);
    }

    @Override
    public void initData() {
        // The search is given this one-element list, so it is matched against the single name from
        // the extra; a missing extra puts a null entry in the list.
        List<String> deviceNames = new ArrayList<>();
        deviceNames.add(getIntent().getStringExtra("address"));
        // The hub carries serverConfigListener, so the scale's config answers and server-change
        // results reach this page.
        MeasureCallbackHub hub = new MeasureCallbackHub();
        hub.setServerConfigListener(serverConfigListener);
        BleOptions ppBleOptions = new BleOptions.Builder()
                .setRetries(1)
                .build();
        ppScale = new BleScaleManager.Builder(this)
                .setBleStateCallback(bleStateCallback)
                .setDeviceNames(deviceNames)
                .setOptions(ppBleOptions)
                .setMeasureCallback(hub)
                .build();
        // Searching starts at once; the connect happens later, in bleStateCallback, when the scale
        // turns up connectable.
        ppScale.startSearch();
    }

    @Override
    public void initEvent() {
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_Left) {
            finish();
        } else if (id == R.id.developer_mode_id_startConnect || id == R.id.developer_mode_id_getSSID) {
            // The scale reports its serial number, SSID and password when it is connected.
            ppScale.disconnect();
            // Disconnecting first and searching again lets bleStateCallback run its connect path
            // once more, which is when the scale reports those values again.
            ppScale.startSearch();
        } else if (id == R.id.developer_mode_id_modifyServerIP) {
            String ip = inputServerIP.getText().toString().trim();
            // Both a non-blank entry and a live connection are required; otherwise the tap does
            // nothing and shows no message.
            if (!TextUtils.isEmpty(ip) && ppScale.isConnected()) {
                ppScale.modifyServerIp(ip);
            }
        } else if (id == R.id.developer_mode_id_modifyServerDNS) {
            String dns = inputServerDNS.getText().toString().trim();
            if (!TextUtils.isEmpty(dns) && ppScale.isConnected()) {
                ppScale.modifyServerDomain(dns);
            }
        } else if (id == R.id.developer_mode_id_clearSSID) {
            // Clearing also needs a connection; only onClearSuccess changes the page, by blanking
            // the SSID and password views.
            if (ppScale.isConnected()) {
                ppScale.getController().clearConfigWifiInfo(clearCallback);
            }
        }
    }

    /** Shows the scale's answer; one that arrives after the page is gone is dropped. */
    private void onPage(Runnable answer) {
        // runOnUiThread runs the answer at once when already on the UI thread and otherwise posts
        // it; the isDestroyed check happens when it runs, not when it was queued.
        runOnUiThread(() -> {
            if (!isDestroyed()) {
                answer.run();
            }
        });
    }

    private final BleStateCallback bleStateCallback = new BleStateCallback() {
        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState ppBleSwitchState) {
        }

        @Override
        public void monitorBluetoothWorkState(PPBleWorkState ppBleWorkState, PPDeviceModel model) {
            onPage(() -> {
                // Connecting needs both the connectable state and the model's deviceConnectAbled
                // flag; the search is stopped before the connect call.
                if (ppBleWorkState == PPBleWorkState.PPBleWorkStateConnectable && model.deviceConnectAbled) {
                    ppScale.stopSearch();
                    ppScale.connect(model);
                } else if (ppBleWorkState == PPBleWorkState.PPBleWorkStateConnected) {
                    // Only the button label follows the link state; any other state leaves it
                    // unchanged.
                    reStartConnectView.setText(com.dornenex.theme.R.string.connected);
                } else if (ppBleWorkState == PPBleWorkState.PPBleWorkStateDisconnected) {
                    reStartConnectView.setText(com.dornenex.theme.R.string.disconnected);
                }
            });
        }
    };

    private final ServerConfigListener serverConfigListener = new ServerConfigListener() {
        @Override
        public void monitorConfigSn(String deviceSn, PPDeviceModel deviceModel) {
            onPage(() -> mSnView.setText(deviceSn));
        }

        @Override
        public void monitorConfigSsid(String deviceSsid, PPDeviceModel deviceModel) {
            onPage(() -> mSsidView.setText(deviceSsid));
        }

        @Override
        public void monitorConfigPassword(String devicePassword, PPDeviceModel deviceModel) {
            onPage(() -> mPasswordView.setText(devicePassword));
        }

        @Override
        public void monitorModifyServerIpSuccess() {
            // The field is read again here, so the toast shows what is in the box now, untrimmed,
            // not necessarily the value that was sent.
            onPage(() -> ToastUtil.show(DeveloperActivity.this, inputServerIP.getText().toString()));
        }

        @Override
        public void monitorModifyServerDNSSuccess() {
            onPage(() -> ToastUtil.show(DeveloperActivity.this, inputServerDNS.getText().toString()));
        }
    };

    private final ClearCallback clearCallback = new ClearCallback() {
        @Override
        public void onClearFail() {
        }

        @Override
        public void onClearSuccess() {
            onPage(() -> {
                // Both are emptied only on success; onClearFail leaves them as they were.
                mSsidView.setText("");
                mPasswordView.setText("");
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ppScale != null) {
            // A callback still queued after this point is dropped by onPage's isDestroyed check.
            ppScale.stopSearch();
            ppScale.destroy();
        }
    }
}
