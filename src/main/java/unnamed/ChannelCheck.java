package unnamed;

/**
 * Checks on the build's distribution channel.
 */
public class ChannelCheck {

    public static boolean isOtherChannel() {
        return "other".equals(ChannelConfig.instance.getChannel());
    }
}
