package com.dornenex.healthu.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import unnamed.BaseResponseCallback;
import unnamed.ChannelUtils;
import unnamed.HttpRequests;
import unnamed.HttpResponse;
import unnamed.Logger2;
import unnamed.ServerUrls;

/**
 * The server calls outside ApiClient: the dynamic addresses of the app's servers.
 */
public abstract class LfApiExtends {

    /** Set once the addresses have been fetched in this process. */
    private static boolean fetched;

    public interface FinishCallback {
        void onFinished();
    }

    /**
     * Asks the server at ServerUrls.apiBaseUrl for the addresses this app's channel is to use
     * (api, long link, media) and puts those it gives into ServerUrls; an address the answer
     * lacks, or every one when there is no answer, stays as it is. Without force the server is
     * asked only once a process. callback.onFinished runs on the main thread in every case.
     */
    public static void fetchDynamicUrls(Context context, boolean force, final FinishCallback callback) {
        if (fetched && !force) {
            callback.onFinished();
            return;
        }
        HttpRequests.post(ServerUrls.apiBaseUrl + "/app/urls")
                .params("channel", ChannelUtils.getChannel(context))
                .execute(new BaseResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        try {
                            JSONObject result = JSON.parseObject((String) response.getBody());
                            JSONObject urls = result == null ? null : result.getJSONObject("obj");
                            if (result != null && result.getIntValue("code") == 200 && urls != null) {
                                apply(urls);
                                fetched = true;
                            }
                        } catch (Exception e) {
                            Logger2.warn("fetchDynamicUrls: " + e);
                        }
                        callback.onFinished();
                    }

                    @Override
                    public void onError(HttpResponse response) {
                        Logger2.warn("fetchDynamicUrls: " + response.getException());
                        callback.onFinished();
                    }
                });
    }

    private static void apply(JSONObject urls) {
        String apiUrl = urls.getString("apiUrl");
        String websocketUrl = urls.getString("websocketUrl");
        String mediaUrl = urls.getString("mediaUrl");
        if (!TextUtils.isEmpty(apiUrl)) {
            ServerUrls.apiBaseUrl = apiUrl;
        }
        if (!TextUtils.isEmpty(websocketUrl)) {
            ServerUrls.websocketUrl = websocketUrl;
        }
        if (!TextUtils.isEmpty(mediaUrl)) {
            ServerUrls.mediaUrl = mediaUrl;
        }
    }
}
