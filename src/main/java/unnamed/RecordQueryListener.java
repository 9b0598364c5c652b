package unnamed;

import java.util.List;

/**
 * Receives the records from a period and style type query, together with end.
 */
public interface RecordQueryListener {
    void queryRecordWithPeriodAndStyleTypeSuccess(List records, double end);

}
