/*
 * Packet of type BOOLEAN_FLAG carrying a two-byte payload: all zero when the flag is false, the
 * short value 1 when it is true.
 */
package unnamed;

public class BooleanFlagPacket extends BasePacket {
    public boolean flag;
    public byte[] data;

    public BooleanFlagPacket(boolean currentPercent2) {
        super(PacketType.BOOLEAN_FLAG);
        flag = currentPercent2;
        data = new byte[2];
        if (flag) {
            ByteWriter.writeShort(1, data, 0);
        }
    }

    @Override
    public byte[] getData() {
        return data;
    }
}
