package unnamed;

import com.lzy.okgo.request.PostRequest;

/**
 * Stand-in for OkGo's entry class (OkGo, under the name the app uses): starts a request to a URL.
 */
public class HttpRequests {

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
