package unnamed;

/**
 * Stand-in for a library marker type renamed into unnamed (library unknown): the type of
 * extensions (NoOpExtension); no caller uses a member of it.
 */
public interface Extension {
}
