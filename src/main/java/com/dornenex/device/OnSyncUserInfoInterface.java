package com.dornenex.device;

import com.dornenex.android.db.bean.UserInfo;

/**
 * 一个体脂秤同步多用户数据
 */
public interface OnSyncUserInfoInterface {

	/**
	 * 开始同步用户信息
	 */
	void onStartSyncUserInfo(UserInfo mUserInfo);

	/**
	 * 结束同步用户信息
	 */
	void onEndSyncUserInfo();

	
	/**
	 * 同步用户信息失败
	 */
	void onSyncUserInfoFail();
	
	/**
	 * 确认当前用户同步成功
	 */
	void onConfirmCurrentUserInfoSuccess();
	
	/**
	 * 确认当前用户同步失败
	 */
	void onConfirmCurrentUserInfoFail();
	
	/**
	 * 删除体重秤用户成功
	 */
	void onDeleteUserInfoSuccess();
	
	/**
	 * 删除体重秤用户失败
	 */
	void onDeleteUserInfoFail();



}
