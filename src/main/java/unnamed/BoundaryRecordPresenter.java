/*
 * Groups a user's boundary records by calendar day for display and marks selected records as
 * removed. queryBoundaryRecords reads the records through BoundaryService and buckets each one by
 * its formatted date. It then flattens the buckets into one list of day headers, each followed by
 * its records, and hands that list to the attached view. removeBoundaryRecords sets flag -1 on
 * each record, saves them all and notifies the view.
 */
package unnamed;

import android.text.TextUtils;

import com.dornenex.android.db.bean.Boundary;
import com.dornenex.android.db.service.BoundaryService;
import com.dornenex.healthu.boundary.vo.BoundaryRecordBodyVo;
import com.dornenex.healthu.boundary.vo.BoundaryRecordHeaderVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BoundaryRecordPresenter extends BasePresenter {
    /**
     * Day keys combine the date and the weekday name in the device's default locale, so two
     * records share a bucket only when they fall on the same local day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault());

    public final BoundaryRecordBodyVo toBodyRecord(Boundary boundary) {
        return new BoundaryRecordBodyVo(boundary);
    }

    public void queryBoundaryRecords(String uid) {
        List<Boundary> listQueryUserBoundaries = BoundaryService.queryUserBoundaries(uid);
        // Insertion order keeps the buckets in the order their first record came back from the
        // query.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (!listQueryUserBoundaries.isEmpty()) {
            for (Boundary boundary : listQueryUserBoundaries) {
                String timeStamp = boundary.getTimeStamp();
                // Records with an empty timestamp are left out, and a non-numeric one throws
                // NumberFormatException. The string is read as epoch milliseconds.
                if (!TextUtils.isEmpty(timeStamp)) {
                    String dateKey = this.dateFormat.format(Long.valueOf(Long.parseLong(timeStamp)));
                    BoundaryRecordBodyVo bodyRecord = toBodyRecord(boundary);
                    if (linkedHashMap.containsKey(dateKey)) {
                        ((List) linkedHashMap.get(dateKey)).add(bodyRecord);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(bodyRecord);
                        linkedHashMap.put(dateKey, arrayList);
                    }
                }
            }
        }
        // Example: records A and B on one day and C on the next give [header1, A, B, header2, C].
        ArrayList arrayList2 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList2.add(new BoundaryRecordHeaderVo((String) entry.getKey()));
            arrayList2.addAll((Collection) entry.getValue());
        }
        // A presenter with no attached view drops the result.
        BoundaryRecordView view = (BoundaryRecordView) getView();
        if (view != null) {
            view.queryBoundaryRecordWithUidSuccess(arrayList2);
        }
    }

    /**
     * Records are kept but saved with flag -1. Each element must be a Boundary. Synchronized keeps
     * concurrent calls on one presenter from interleaving.
     */
    public synchronized void removeBoundaryRecords(List list) {
        ArrayList arrayList = new ArrayList();
        for (Boundary boundary : (List<BoundaryRecordBodyVo>) list) {
            boundary.setFlag(-1);
            arrayList.add(boundary);
        }
        BoundaryService.saveAll(arrayList);
        BoundaryRecordView view = (BoundaryRecordView) getView();
        if (view != null) {
            view.removeBoundaryRecordsSuccess();
        }
    }
}
