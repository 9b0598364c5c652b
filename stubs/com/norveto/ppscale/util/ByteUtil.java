// Replacement of the scale SDK's class com.norveto.ppscale.util.ByteUtil (the SDK is not served):
// the byte helper the app uses to measure a Wi-Fi password or SSID in bytes, as the scale takes it.
package com.norveto.ppscale.util;

import java.nio.charset.StandardCharsets;

public class ByteUtil {

    /** The text's UTF-8 bytes as hex, two digits a byte: "ab" gives "6162". */
    public static String stringToHexString(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
