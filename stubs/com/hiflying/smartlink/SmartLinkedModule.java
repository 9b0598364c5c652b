/*
 * Stand-in for HiFlying SmartLink's SmartLinkedModule (a vendor jar no registry serves): a Wi-Fi
 * module that answered a smart-link run, known by its MAC and the address it answered from.
 */
package com.hiflying.smartlink;

public class SmartLinkedModule {

    private final String mac;
    private final String ip;

    public SmartLinkedModule(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "SmartLinkedModule{mac=" + mac + ", ip=" + ip + "}";
    }
}
