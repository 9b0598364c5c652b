package unnamed;

/**
 * The girth target screen as its presenter sees it. Values are in centimetres.
 */
public interface BoundaryTargetView {

    void queryUserBoundaryTargetSuccess();

    void queryUserBoundaryTargetWithStyleIndex(Double value, int index);
}
