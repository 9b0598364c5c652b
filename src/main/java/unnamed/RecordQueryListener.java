/*
 * Callback that receives boundary records for a period and style type, together with a double
 * named end.
 */
package unnamed;

import com.dornenex.android.db.service.BoundaryService;

import java.util.List;

public interface RecordQueryListener {
    void queryRecordWithPeriodAndStyleTypeSuccess(List<BoundaryService.BoundaryItemVo> records, double end);

}
