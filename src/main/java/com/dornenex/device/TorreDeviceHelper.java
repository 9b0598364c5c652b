/*
 * Lazily creates and hands out one shared instance, which holds no state.
 */
package com.dornenex.device;

public class TorreDeviceHelper {


    private static TorreDeviceHelper instance;


    private TorreDeviceHelper() {
    }

    public static TorreDeviceHelper get() {
        if (instance == null) {
            instance = new TorreDeviceHelper();
        }
        return instance;
    }





}
