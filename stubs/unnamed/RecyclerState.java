package unnamed;

/**
 * Stand-in for a list-state type renamed into unnamed (library unknown): handed to
 * RecyclerThemeHandler.handle and DividerDecoration.onBind with a list's theme; neither uses a
 * member of it.
 */
public class RecyclerState {
}
