package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Asks the server whether a name holds words it does not allow. The reply is
 * {"code": 200, "obj": true|false}, obj true when the text holds such words; any other reply, or
 * none, is a network error.
 */
public abstract class SensitiveWordChecker {

    public interface Callback {
        void onResult(boolean contain);

        void onNetError();
    }

    public static void check(String content, Callback callback) {
        ApiClient.getInstance().checkSensitiveWord(content, new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                JSONObject reply = null;
                try {
                    reply = JSON.parseObject((String) response.getBody());
                } catch (RuntimeException ignored) {
                }
                if (reply != null && reply.getIntValue("code") == 200 && reply.containsKey("obj")) {
                    callback.onResult(reply.getBooleanValue("obj"));
                } else {
                    callback.onNetError();
                }
            }

            @Override
            public void onError(HttpResponse response) {
                callback.onNetError();
            }
        });
    }
}
