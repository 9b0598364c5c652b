package unnamed;

/**
 * Stand-in for a library result type renamed into unnamed (library unknown): what a task hands
 * to TaskCallback.onSuccess; no caller uses a member of it.
 */
public interface Resource {
}
