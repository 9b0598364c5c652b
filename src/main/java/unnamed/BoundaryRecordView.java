package unnamed;

import java.util.List;

/**
 * The girth record list as BoundaryRecordPresenter sees it.
 */
public interface BoundaryRecordView {

    /**
     * Day headers, each followed by that day's records.
     */
    void queryBoundaryRecordWithUidSuccess(List<RecordItem> list);

    void removeBoundaryRecordsSuccess();
}
