package unnamed;

/**
 * Stand-in for the LinkedIn Mobile SDK's session manager (not served by the registries). The
 * settings screen only keeps a field of this type and never calls it.
 */
public class LinkedInSessionManager {
}
