/*
 * Cache-entry base whose constructor passes null to the BaseCacheEntry constructor.
 */
package unnamed;

public abstract class NullSuperBase extends BaseCacheEntry {
    protected NullSuperBase() {
        super(null);
    }
}
