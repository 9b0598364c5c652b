package com.dornenex.device;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.norveto.ppscale.business.device.PPUnitType;

/**
 * 体脂称蓝牙连接成功相关监听
 */
public interface OnScaleDataListener {

	/**
	 * 测量中
	 */
	void onProcess(float weight, DeviceInfo deviceInfo, PPUnitType unit);

	/**
	 * 已锁定
	 */
	void onLocked(BodyFat bodyFat, DeviceInfo deviceInfo, PPUnitType unit, boolean isOfflineData);

	/**********************************
	 * 异常结果
	 **********************************/

	/**
	 * 系统蓝牙断开
	 */
	void onSystemBluetoothOff();

	/**
	 * 系统蓝牙打开
	 */
	void onSystemBluetoothOn();

	/**
	 * 当前超重
	 */
	void onOverWeight();
	
	/**
	 * 当前未绑定设备
	 */
	void onUnBind();

	/**
	 * 当前体脂秤开始升级
	 */
	void onStartOTA(DeviceInfo deviceInfo);

	/**
	 * 当前设备扫描超时
	 */
	void onScanTimeOut();


}
