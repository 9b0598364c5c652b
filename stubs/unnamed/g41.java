/*
 * HiFlying SmartLink's OnSmartLinkListener (a vendor jar no registry serves) under the obfuscated
 * name the app uses. bx0 reports a smart-link run here, on the main thread.
 */
package unnamed;

import com.hiflying.smartlink.SmartLinkedModule;

public interface g41 {

    /**
     * A module took the credentials and joined the network.
     */
    void onLinked(SmartLinkedModule module);

    /**
     * The run ended after at least one module linked.
     */
    void onCompleted();

    /**
     * The run ended without any module linking.
     */
    void onTimeOut();
}
