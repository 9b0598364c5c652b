// Replacement of the scale SDK's class com.norveto.ppscale.util.ByteUtil (the SDK is not served):
// the text as the hex digits of its UTF-8 bytes, the form in which Wi-Fi names and passwords go to
// the scale.
package com.norveto.ppscale.util;

import java.nio.charset.StandardCharsets;

public class ByteUtil {

    /**
     * Two upper-case hex digits per UTF-8 byte, e.g. "ab" gives "6162".
     */
    public static String stringToHexString(String s) {
        StringBuilder hex = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
