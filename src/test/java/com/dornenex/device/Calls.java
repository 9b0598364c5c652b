package com.dornenex.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseHolder;
import unnamed.DeviceInfoStore;
import unnamed.UserCache;

/**
 * Records the calls DeviceManager makes on the listeners a test hands it, and sets up what the
 * scale tests share: the stand-in scale's settings, the members and the bound scale.
 */
final class Calls implements InvocationHandler {

    private final List<String> names = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();

    /** A fresh database and one recorder on every listener of DeviceManager. */
    static Calls listening() {
        DatabaseHolder.getInstance().clear();
        Calls calls = new Calls();
        DeviceManager manager = DeviceManager.getInstance();
        manager.setOnBindDeviceInterface(calls.as(OnBindDeviceInterface.class));
        manager.setOnScaleDataListener(calls.as(OnScaleDataListener.class));
        manager.setOnHistoryDataListener(calls.as(OnHistoryDataListener.class));
        manager.setOnTorreHistoryDataListener(calls.as(OnTorreHistoryDataListener.class));
        manager.setOnSyncUserInfoInterface(calls.as(OnSyncUserInfoInterface.class));
        manager.setOnConnectStateListener(calls.as(OnConnectStateListener.class));
        manager.setDeviceInfoInterface(calls.as(OnDeviceInfoInterface.class));
        manager.setDeviceWifiStatusInterface(calls.as(OnDeviceWifiStatusInterface.class));
        manager.setDeviceConfigWifiStatusInterface(calls.as(OnDeviceConfigWifiStatusInterface.class));
        manager.setOtaListener(calls.as(OTAListener.class));
        return calls;
    }

    /** Sets healthu.scale.* settings, given as name, value, name, value ... */
    static void scale(String... nameValues) {
        for (int i = 0; i < nameValues.length; i += 2) {
            System.setProperty("healthu.scale." + nameValues[i], nameValues[i + 1]);
        }
    }

    static void clearScale() {
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("healthu.scale.")) {
                System.clearProperty(name);
            }
        }
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A member stored in UserCache, as the app stores the account's members. */
    static UserInfo member(String uid, String name, int sex, int heightCm, int age) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setEmail("ann@example.com");
        user.setUserName(name);
        user.setSex(sex);
        user.setHeightCm(heightCm);
        user.setAge(age);
        UserCache.getInstance().saveUser(user);
        return user;
    }

    /** A scale stored as bound, as the bind screen stores it. */
    static DeviceInfo bound(String mac) {
        DeviceInfo device = new DeviceInfo();
        device.setAddress(mac);
        device.setName("BodyFat Scale");
        DeviceInfoStore.saveDevice(device);
        return device;
    }

    @SuppressWarnings("unchecked")
    <T> T as(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] arguments) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == arguments[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "Calls" + names;
            }
        }
        names.add(method.getName());
        args.add(arguments == null ? new Object[0] : arguments);
        return method.getReturnType() == boolean.class ? false : null;
    }

    int count(String name) {
        return all(name).size();
    }

    /** The arguments of each call of this name, in order. */
    List<Object[]> all(String name) {
        List<Object[]> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name)) {
                list.add(args.get(i));
            }
        }
        return list;
    }

    /** The arguments of the last call of this name, or null when there was none. */
    Object[] last(String name) {
        List<Object[]> list = all(name);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    List<String> names() {
        return names;
    }
}
