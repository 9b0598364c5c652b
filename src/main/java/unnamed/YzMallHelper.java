package unnamed;

/**
 * The shop's page addresses (missing from the first commit): the group page for a member with a
 * group, the single page otherwise, both on the server the app is set to, for the given member.
 */
public class YzMallHelper {

    private static final String MALL_PATH = "/h5/mall";

    public static String getGroupUrl(String uid) {
        return ServerUrls.apiBaseUrl + MALL_PATH + "?type=group&uid=" + uid;
    }

    public static String getSingleUrl(String uid) {
        return ServerUrls.apiBaseUrl + MALL_PATH + "?type=single&uid=" + uid;
    }
}
