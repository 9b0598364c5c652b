/*
 * Abstract subclass of BaseGw that declares no members of its own.
 */
package unnamed;

public abstract class BaseGwSupport extends BaseGw {
}
