package com.dornenex.android.db.vo;

import java.io.Serializable;

/**
 * Holds one user's body girth measurements; there are no setters, so every value is fixed once
 * constructed.
 */
public class BoundaryExtends implements Serializable {

	private String  uid;// 用户id

	/**
	 * Every measurement starts at -1, which marks it as never recorded and keeps it distinct from
	 * a real 0.
	 */
	public BoundaryExtends(String uid) {
		this.uid = uid;
		this.shankRight = -1;// 右小腿
		this.shankLeft = -1;// 左小腿
		this.thighRight = -1;// 大腿右
		this.thighLeft = -1;// 大腿左
		this.hipline = -1;// 臀围
		this.waist = -1;// 腰
		this.armRight = -1;// 右臂
		this.armLeft = -1;// 左臂
		this.bust = -1;// 胸围
		this.shoulder = -1;// 肩膀
		this.neck = -1;// 颈围
	}

	/**
	 * Arguments run neck to shank with left before right, unlike the field list below; swapped
	 * doubles still compile silently.
	 */
	public BoundaryExtends(String uid, double neck, double shoulder,
			double bust, double armLeft, double armRight, double waist,
			double hipline, double thighLeft, double thighRight,
			double shankLeft, double shankRight) {
		this.uid = uid;
		this.neck = neck;// 颈围
		this.shoulder = shoulder;// 肩膀
		this.bust = bust;// 胸围
		this.armLeft = armLeft;// 左臂
		this.armRight = armRight;// 右臂
		this.waist = waist;// 腰
		this.hipline = hipline;// 臀围
		this.thighLeft = thighLeft;// 大腿左
		this.thighRight = thighRight;// 大腿右
		this.shankLeft = shankLeft;// 左小腿
		this.shankRight = shankRight;// 右小腿
	}
	
	/**
	 * 获取左臂
	 * @return
	 */
	public double getArmLeft() {
		return armLeft;
	}

	/**
	 * 获取右臂
	 * @return
	 */
	public double getArmRight() {
		return armRight;
	}

	/**
	 * 获取胸围
	 * @return
	 */
	public double getBust() {
		return bust;
	}

	/**
	 * 获取臀围
	 * @return
	 */
	public double getHipline() {
		return hipline;
	}

	/**
	 * 获取颈围
	 * @return
	 */
	public double getNeck() {
		return neck;
	}

	/**
	 * 获取左小腿
	 * @return
	 */
	public double getShankLeft() {
		return shankLeft;
	}

	/**
	 * 获取右小腿
	 * @return
	 */
	public double getShankRight() {
		return shankRight;
	}

	/**
	 * 获取肩膀
	 * @return
	 */
	public double getShoulder() {
		return shoulder;
	}

	/**
	 * 获取左大腿
	 * @return
	 */
	public double getThighLeft() {
		return thighLeft;
	}

	/**
	 * 获取右大腿
	 * @return
	 */
	public double getThighRight() {
		return thighRight;
	}

	/**
	 * 获取腰围
	 * @return
	 */
	public double getWaist() {
		return waist;
	}

	private double shankRight;// 右小腿
	private double shankLeft;// 左小腿
	private double thighRight;// 大腿右
	private double thighLeft;// 大腿左
	private double hipline;// 臀围
	private double waist;// 腰
	private double armRight;// 右臂
	private double armLeft;// 左臂
	private double bust;// 胸围
	private double shoulder;// 肩膀
	private double neck;// 颈围
}
