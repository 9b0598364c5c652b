/*
 * Delivers a successful record query's raw result list and a double.
 */
package unnamed;

import java.util.List;

public interface RecordQueryCallback {

     void queryRecordWithPeriodAndStyleTypeSuccess(List resultList, double from);
}
