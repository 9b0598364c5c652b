package unnamed;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.baby.record.vo.BabyRecordDataVo;
import com.dornenex.healthu.baby.record.vo.BabyRecordHeaderVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The baby's records, newest first, each local day led by a header with its date (yyyy-MM-dd).
 * Deleting marks the record deleted (flag -1) and, when logged in, deletes it on the server.
 */
public class BabyRecordPresenter extends BasePresenter<BabyRecordView> {

    public void queryBabyRecordWithUid(String uid) {
        List<RecordItem> items = new ArrayList<>();
        String day = null;
        for (BodyFat bodyFat : BodyFatDao2.queryNotDeleted(uid)) {
            String recordDay = DateUtils.format(bodyFat.getTimeStamp(), "yyyy-MM-dd");
            if (!recordDay.equals(day)) {
                day = recordDay;
                items.add(new BabyRecordHeaderVo(day));
            }
            items.add(new BabyRecordDataVo(bodyFat.getInfoId(), bodyFat.getTimeStamp(), bodyFat.getWeightKg(), bodyFat.getBmi()));
        }
        BabyRecordView view = getView();
        if (view != null) {
            view.queryBabyRecordWithUid(items);
        }
    }

    public void deleteBabyRecord(String infoId) {
        BodyFatDao2.markDeleted(infoId);
        if (UserPrefs.getInstance().getLoginStatus()) {
            ApiClient.getInstance().deleteData(com.dornenex.healthu.application.MyApplication.getGson().toJson(new String[]{infoId}), getContext(), new BaseResponseCallback() {
            });
        }
    }
}
