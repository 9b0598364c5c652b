package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import com.dornenex.healthu.h5.impl.H5Method;

/**
 * Answers the page of a web screen: while the screen is in front, each call of the page that names
 * a callback (H5Method's callback_id) is answered by calling that script function in the page with
 * the call's name, once the app has taken the call. release() stops answering.
 */
public class JsEventHandler {

    private final Activity activity;
    private WebView webView;
    private final H5EventBus.Subscription subscription;

    public JsEventHandler(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.subscription = H5EventBus.register(null).subscribe(this::answer);
    }

    private void answer(H5Call call) {
        if (!(call instanceof H5Method) || webView == null || activity.isFinishing()) {
            return;
        }
        String callback = ((H5Method) call).getCallback();
        if (callback != null && callback.matches("[A-Za-z_$][\\w$.]*")) {
            webView.evaluateJavascript(callback + "(" + com.alibaba.fastjson.JSON.toJSONString(call.getName() == null ? "" : call.getName()) + ")", null);
        }
    }

    public void release() {
        H5EventBus.unregister(subscription);
        webView = null;
    }
}
