package unnamed;

import com.alibaba.fastjson.JSON;
import com.dornenex.healthu.network.BaseVo;

/**
 * Sends a scanned watch QR code to the server, which signs the watch in to the member's account.
 */
public class ScanBarCodePresenter extends BasePresenter<ScanBarCodeView> {

    /**
     * isMainUser is "1" when the member is the account's main user, otherwise "0". A reply other
     * than code 200 is a failed sign-in; no reply at all is a network error.
     */
    public void submitScanResult(String code, String uid, String isMainUser) {
        ApiClient.getInstance().qrCodeLogin(code, uid, isMainUser, new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                BaseVo vo = JSON.parseObject((String) response.getBody(), BaseVo.class);
                ScanBarCodeView view = getView();
                if (view == null) {
                    return;
                }
                if (vo != null && vo.getCode() == 200) {
                    view.onQrCodeLoginSuccess();
                } else {
                    view.onQrCodeLoginError();
                }
            }

            @Override
            public void onError(HttpResponse response) {
                ScanBarCodeView view = getView();
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.onNetError();
                } else {
                    view.onQrCodeLoginError();
                }
            }
        });
    }
}
