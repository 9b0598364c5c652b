/*
 * Reads the channel string from ChannelConfig's shared instance and logs it, and runs the init
 * hook only when the user preference for the context enables it.
 */
package unnamed;

import android.content.Context;

public abstract class ChannelUtils {

    public static void initChannel(Context context) {
    }

    public static String getChannel(Context context) {
        String channel;
        // A null context returns null before the shared config is read.
        if (context == null) {
            return null;
        } else {
            channel = ChannelConfig.instance.getChannel();
            Logger2.debug("渠道是 = " + channel);
            String.valueOf("渠道是 = " + channel);
            return channel;
        }
    }

    public static void initChannelIfEnabled(Context context) {
        if (UserPrefs.getInstance(context).isChannelInitEnabled()) {
            initChannel(context);
        }
    }
}
