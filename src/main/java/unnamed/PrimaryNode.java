/*
 * Abstract BaseNode subtype with no members of its own.
 */
package unnamed;

public abstract class PrimaryNode extends BaseNode {
}
