/*
 * Packet of type CHUNKED_PAYLOAD whose getData writes two shorts, then one short and one int for
 * each code, then a trailing short.
 */
package unnamed;

import java.util.List;

public class ChunkedPayload extends BasePacket {
    public int startValue;
    public int endValue;
    public int tailValue;
    public int[] codes;
    public int[] offsets;

    public ChunkedPayload(List type) {
        super(PacketType.CHUNKED_PAYLOAD);
        Preconditions.check(type.get(0));
        // Construction always fails with a NullPointerException.
        throw null;
    }

    @Override
    public byte[] getData() {
        // Size is 2+2 for the leading shorts, 6 per code and 2 for the tail; with three codes that
        // is 4 + 18 + 2 = 24 bytes, and offsets must hold at least as many entries as codes.
        int packetSize = 6 + (codes.length * 6);
        byte[] packet = new byte[packetSize];
        ByteWriter.writeShort(startValue, packet, 0);
        ByteWriter.writeShort(endValue, packet, 2);

        int cursor = 4;
        for (int i = 0; i < codes.length; i++) {
            ByteWriter.writeShort(offsets[i], packet, cursor);
            cursor += 2;

            // Each code is shifted left two bits with its low bits set to binary 10, so code 5 is
            // written as 22.
            int packed = codes[i];
            packed <<= 2;
            packed |= 2;
            ByteWriter.writeInt(packed, packet, cursor);
            cursor += 4;
        }

        ByteWriter.writeShort(tailValue, packet, cursor);
        return packet;
    }
}
