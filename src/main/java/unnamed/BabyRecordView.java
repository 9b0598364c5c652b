package unnamed;

import java.util.List;

/**
 * The baby record list as its presenter sees it: date headers and measurement rows, newest first.
 */
public interface BabyRecordView {

    void queryBabyRecordWithUid(List<RecordItem> recordItems);
}
