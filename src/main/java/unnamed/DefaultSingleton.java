/*
 * Supplies one Component implementation that has no fields besides this shared constant.
 */
package unnamed;

public final class DefaultSingleton implements Component {
    /**
     * Shared stateless instance.
     */
    public static final Component INSTANCE = new DefaultSingleton();
}
