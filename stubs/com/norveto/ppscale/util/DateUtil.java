// Replacement of the scale SDK's class com.norveto.ppscale.util.DateUtil (the SDK is not served):
// the phone's offset from UTC, which scales that keep UTC time differ by.
package com.norveto.ppscale.util;

import java.util.TimeZone;

public class DateUtil {

    /**
     * Seconds the phone's local time is ahead of UTC now (daylight saving included); negative
     * west of Greenwich.
     */
    public static long diffSeconds() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }
}
