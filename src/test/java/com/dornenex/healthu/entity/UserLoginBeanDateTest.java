/*
 * Checks how a member from the login reply turns its birth date into a creation time in
 * milliseconds, and how the date helpers format and trim a timestamp. A parsable yyyy-MM-dd
 * birthday gives local midnight of that day. An empty or unparsable one falls back to the reply's
 * timeStamp.
 */
package com.dornenex.healthu.entity;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import unnamed.JsonUtils;
import unnamed.TimeUtils;

/**
 * The birth date of a member from the login reply, and the date text the app writes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginBeanDateTest {

    /**
     * Gives epoch millis for a local wall-clock time. clear() zeroes the millisecond field so
     * results compare exactly, and month is 1-based here: 5 becomes Calendar's 4, which is May.
     */
    private static long localMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    @Test
    public void birthdayWinsOverTheStoredTimeStamp() {
        UserLoginBean bean = JsonUtils.parse(
                "{\"code\":200,\"obj\":{\"father\":{\"uid\":\"u1\",\"timeStamp\":123,\"birthday\":\"1990-05-01\"},"
                        + "\"son\":[{\"uid\":\"u2\",\"timeStamp\":456,\"birthday\":\"\"}]}}",
                UserLoginBean.class);
        assertEquals(localMillis(1990, 5, 1, 0, 0, 0), bean.getObj().getFather().getCreateTimeStampMs());
        // No birthday: the "timeStamp" of the reply.
        assertEquals(456L, bean.getObj().getSon().get(0).getCreateTimeStampMs());
    }

    @Test
    public void unparsableBirthdayFallsBackToTheTimeStamp() {
        // Parses the member on its own, without the reply wrapper, so only the fallback inside the
        // member bean is under test.
        UserLoginBean.ObjBean.FatherBean father = JSON.parseObject(
                "{\"timeStamp\":789,\"birthday\":\"May 1st\"}", UserLoginBean.ObjBean.FatherBean.class);
        assertEquals(789L, father.getCreateTimeStampMs());
    }

    @Test
    public void dateTextAndTimestampNormalising() {
        long millis = localMillis(2012, 10, 18, 10, 20, 15);
        assertEquals("2012-10-18 10:20:15", TimeUtils.formatDateTime(millis, null));
        assertEquals("2012.10.18", TimeUtils.formatDateDotted(millis, null));
        // For this whole-second value, adding 123 ms and normalising gives the original text back,
        // so the sub-second part is dropped.
        assertEquals(String.valueOf(millis), TimeUtils.normalizeTimestamp(String.valueOf(millis + 123)));
    }
}
