package unnamed;

import com.alibaba.fastjson.JSON;
import com.dornenex.healthu.network.BaseVo;

/**
 * Server work of the About screen.
 */
public class AboutPresenter extends BasePresenter<AboutView> {

    /**
     * Tells the server that the scale at address was reset to its factory settings, so its Wi-Fi
     * binding is dropped. The view hears only a code 200 reply.
     */
    public void resetDevice(String uid, String address) {
        ApiClient.getInstance().resetDevice(uid, address, new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                BaseVo vo = JSON.parseObject((String) response.getBody(), BaseVo.class);
                AboutView view = getView();
                if (vo != null && vo.getCode() == 200 && view != null) {
                    view.resetDeviceSuccess();
                }
            }
        });
    }
}
