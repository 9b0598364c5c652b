package com.dornenex.device;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;

import java.util.List;

/**
 * Torre历史数据同步
 */
public interface OnTorreHistoryDataListener {

	/**
	 * 开始同步用户历史记录
	 */
	void onStartSyncUserHistory(UserInfo mUserInfo);

	/**
	 * 同步用户历史记录成功
	 */
	void onSyncUserHistorySuccess(UserInfo userInfo, List<BodyFat> list);

	/**
	 * 同步用户历史记录完毕
	 */
	void onHistoryEnd();


	/**
	 * 同步用户历史记录失败
	 */
	void onHistoryFail();

}
