/*
 * HiFlying SmartLink's ISmartLinker (a vendor jar no registry serves) under the obfuscated names
 * the app uses: b() sets extra data sent with the credentials, a() starts a run.
 */
package unnamed;

import android.content.Context;

public interface rj0 {

    void b(String extraData);

    void setOnSmartLinkListener(g41 listener);

    void a(Context context, String password, String ssid) throws Exception;
}
