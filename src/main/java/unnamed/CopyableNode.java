/*
 * Adds to MainDispatcher an abstract copy that returns another CopyableNode.
 */
package unnamed;

public abstract class CopyableNode extends MainDispatcher {
    public abstract CopyableNode copy();
}
