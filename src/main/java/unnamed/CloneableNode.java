/*
 * Abstract BaseNode subtype that also declares Cloneable, with no members.
 */
package unnamed;

public abstract class CloneableNode extends BaseNode implements Cloneable {
}
