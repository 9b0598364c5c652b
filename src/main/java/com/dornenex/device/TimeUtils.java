/*
 * Computes a whole-year age from a "yyyy-MM-dd" birth string, returning -1 for unparseable or
 * future dates.
 */
package com.dornenex.device;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {




	/** 根据出生年月算年龄 */
	public static int getAgeByBirth(String birth) {
		// Longer input, such as a date followed by a time, keeps only the text before the first
		// space.
		if (birth.length() > 10) {
			String[] dateList = birth.split(" ");
			birth = dateList[0];

		}
		int age = -1;
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		try {
			Date newDate = format.parse(birth);
			Calendar birthCalendar = Calendar.getInstance();
			birthCalendar.setTime(newDate);
			Calendar nowDate = Calendar.getInstance();

			if (nowDate.before(birthCalendar)) {
				return -1;
			} else {
				int yearNow = nowDate.get(Calendar.YEAR);
				int monthNow = nowDate.get(Calendar.MONTH);
				int dayOfMonthNow = nowDate.get(Calendar.DAY_OF_MONTH);
				// The same Calendar is reused to read the birth fields after the current ones were
				// taken.
				nowDate.setTime(newDate);
				int yearBirth = nowDate.get(Calendar.YEAR);
				int monthBirth = nowDate.get(Calendar.MONTH);
				int dayOfMonthBirth = nowDate.get(Calendar.DAY_OF_MONTH);
				age = yearNow - yearBirth;
				// Takes a year off while this year's birthday is still ahead. For example, with
				// the birth month in May, the current month in March and 30 calendar years apart,
				// the age is 29.
				if (monthNow <= monthBirth) {
					if (monthNow != monthBirth || dayOfMonthNow < dayOfMonthBirth) {
						age--;
					}
				}
				return age;
			}
		} catch (Exception e) {
		}
		return age;
	}





}
