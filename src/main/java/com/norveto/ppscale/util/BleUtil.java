/*
 * Parses a raw Bluetooth LE advertising record into its service UUIDs and complete local name. The
 * record is read as length-type-data structures, and other types are skipped. Any exception while
 * reading returns null rather than partial results.
 */
package com.norveto.ppscale.util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.AdvertisedData;

public final class BleUtil {


    private static final String TAG = "BleUtil";
    public static AdvertisedData parseAdertisedData(byte[] scanRecord)
    {
        try {
            List<UUID> uuids = new ArrayList<UUID>();
            String name = null;


            if (scanRecord == null) {
                return new AdvertisedData(uuids, name);
            }
            ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);
            // Each length byte counts the type byte plus the data; two or fewer remaining bytes
            // end the loop, and a zero length marks trailing padding.
            while (buffer.remaining() > 2) {
                byte length = buffer.get();
                if (length == 0) break;

                byte type = buffer.get();
                switch (type) {
                    case 0x02: // Partial list of 16-bit UUIDs
                    case 0x03: // Complete list of 16-bit UUIDs
                        // Length still includes the type byte, so length 5 reads two shorts (5, 3,
                        // 1); bytes 0x0D 0x18 give 0x180D, which the Bluetooth base UUID expands
                        // to 0000180d-0000-1000-8000-00805f9b34fb.
                        while (length >= 2) {
                            uuids.add(UUID.fromString(String.format(
                                    "%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                            length -= 2;
                        }
                        break;
                    case 0x06: // Parial list of 128-bit UUIDs
                    case 0x07: // Complete list of 128-bit UUIDs
                        while (length >= 16) {
                            // In little-endian order the low 64 bits come first, so lsb is read
                            // before msb.
                            long lsb = buffer.getLong();
                            long msb = buffer.getLong();
                            uuids.add(new UUID(msb, lsb));
                            length -= 16;
                        }
                        break;
                    case 0x09: // Complete local name
                        // For example, length 6 means 5 name bytes after the type byte.
                        byte[] nameBytes = new byte[length-1];
                        buffer.get(nameBytes);
                        try {
                            name = new String(nameBytes, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        // Skips length - 1 data bytes, so the next read lands on the following
                        // length byte.
                        buffer.position(buffer.position() + length - 1);
                        break;
                }
            }

            return new AdvertisedData(uuids, name);
        }catch (Exception e){
            return null;
        }
    }

}
