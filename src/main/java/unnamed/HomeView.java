/*
 * Defines the contract HomePresenter calls back into for the home dashboard. Through it the
 * presenter pushes measurement records and the body items built from them, Wi-Fi scale uploads,
 * refresh, reminder and group state, and it asks the view for a Context.
 */
package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.healthu.entity.WifiNormal2UpdateDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home dashboard as HomePresenter drives it.
 */
public interface HomeView extends BaseView {
    Context getMContext();

    void healthToolOpen(BodyItem bodyItem);

    void insertNewWifiScaleData(List<WifiNormal2UpdateDataBean.ObjBean> dataBeanList);

    /**
     * A Wi-Fi reading was stored for another family member.
     */
    void hintUserHaveNewData(UserInfo userInfo);

    void initMeasureBodyData(BodyFat bodyFat);

    void setBodyFatAdapter(BodyFat bodyFat, ArrayList<BodyItem> bodyItemList);

    void setWifiUpdateTimeFromPresenter();

    void weightAndImpedance(BodyFat bodyFat);

    void weightAndImpedanceIsNull(BodyFat bodyFat);

    void smartRefreshFinishRefresh(boolean isRefresh);

    void ringToneRemider();

    void hasGroup(Integer obj);

    void isShowUnusualWifiScaleDataView(boolean isShow);

    void initPersonInfoFromPresenter();
}
