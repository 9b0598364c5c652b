package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the LinkedIn Mobile SDK's Scope (not served by the registries), under the name the
 * settings screen uses: the set of permissions a LinkedIn sign-in asks for.
 */
public class LinkedInScope {

    public static final String PROFILE_SCOPE = "r_basicprofile";
    public static final String SHARE_SCOPE = "w_share";

    private final List<String> permissions;

    private LinkedInScope(List<String> permissions) {
        this.permissions = permissions;
    }

    public static LinkedInScope build(String... permissions) {
        return new LinkedInScope(Arrays.asList(permissions));
    }
}
