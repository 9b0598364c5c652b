package unnamed;

/**
 * Stand-in for a library base type renamed into unnamed (library unknown): the base of the
 * node types PrimaryNode, SecondaryNode and CloneableNode, which add no members; no caller uses a
 * member of it.
 */
public abstract class BaseNode {
}
