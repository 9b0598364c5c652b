package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dornenex.healthu.application.MyApplication;

/**
 * The distribution channel the app was built for: the manifest's meta-data CHANNEL ("google",
 * "xiaomi", "other", ...).
 */
public class ChannelConfig {
    public static final ChannelConfig instance = new ChannelConfig();

    public String getChannel() {
        try {
            ApplicationInfo info = MyApplication.getAppContext().getPackageManager().getApplicationInfo(
                    MyApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True for the Xiaomi channel, whose store asks for the staged consent screen.
     */
    public boolean isEnabled() {
        return "xiaomi".equals(getChannel());
    }
}
