package unnamed;

/**
 * The girth screen as its presenter sees it: the result of saving the edited values and sending
 * the pending records to the server.
 */
public interface BoundaryView {

    void uploadAndSyncBoundaryDataSuccess(int syncCount);

    void uploadAndSyncBoundaryDataFailure();
}
