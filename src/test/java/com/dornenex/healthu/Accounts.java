package com.dornenex.healthu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dornenex.healthu.entity.UploadUserInfoEntity;
import com.dornenex.healthu.entity.UserLoginBean;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.BaseResponseCallback;
import unnamed.HttpResponse;

/**
 * Puts accounts and what they hold on the backend's stand-in through the app's own server calls
 * (ApiClient), as another phone of the same account would, and reads back what the server holds.
 */
public final class Accounts {
    private Accounts() {
    }

    /** Makes one ApiClient call and lets the main thread run until its reply body is there. */
    public static String call(Consumer<BaseResponseCallback> request) throws InterruptedException {
        AtomicReference<String> body = new AtomicReference<>();
        request.accept(new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                body.set(String.valueOf(response.getBody()));
            }

            @Override
            public void onError(HttpResponse response) {
                body.set("error " + response.getCode());
            }
        });
        for (int i = 0; i < 500 && body.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no reply", body.get());
        return body.get();
    }

    /**
     * Registers the e-mail with the code the server mails and uploads its main user, as the
     * register and profile screens do; returns the main user's uid.
     */
    public static String register(HealthServer server, String email, String password, String name) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ApiClient api = ApiClient.getInstance();
        call(cb -> api.sendEmailCode(email, "0", "en", app, cb));
        String code = mailedCode(server, email);
        String uid = UUID.randomUUID().toString();
        call(cb -> api.register(uid, email, password, code, app, cb));
        UploadUserInfoEntity main = new UploadUserInfoEntity();
        main.setUid(uid);
        main.setEmail(email);
        main.setUserName(name);
        main.setUserType(1);
        main.setSex(0);
        main.setAge(30);
        main.setHeightCm(165);
        main.setTargetWeightKg(60);
        main.setHeadImage("family_img_avatar_female");
        main.setTimeStamp(System.currentTimeMillis());
        String json = new Gson().toJson(Collections.singletonList(main));
        call(cb -> api.uploadMainUser(json, app, cb));
        return uid;
    }

    /** The last code the server mailed to this e-mail. */
    public static String mailedCode(HealthServer server, String email) {
        String prefix = "e-mail code for " + email + ": ";
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith(prefix)) {
                return log.get(i).substring(prefix.length());
            }
        }
        throw new AssertionError("no code mailed to " + email);
    }

    /** Adds a family member to the account, as the profile screen does; returns its uid. */
    public static String addMember(String email, String name) throws InterruptedException {
        String uid = UUID.randomUUID().toString();
        call(cb -> ApiClient.getInstance().addMember(uid, email, "120.0", "1", name, "8", "25.0",
                "family_img_avatar_male", 0, RuntimeEnvironment.getApplication(), cb));
        return uid;
    }

    /** What the server answers when this account logs in. */
    public static UserLoginBean.ObjBean logIn(String email, String password) throws InterruptedException {
        String body = call(cb -> ApiClient.getInstance().login(email, password, RuntimeEnvironment.getApplication(), cb));
        UserLoginBean reply = new Gson().fromJson(body, UserLoginBean.class);
        assertNotNull(body, reply.getObj());
        return reply.getObj();
    }
}
