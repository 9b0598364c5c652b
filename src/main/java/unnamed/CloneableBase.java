/*
 * Abstract base that adds the Cloneable marker to BaseObject, so subclasses may use Object.clone.
 */
package unnamed;

public abstract class CloneableBase extends BaseObject implements Cloneable {
	public CloneableBase() {
	}
}
