/*
 * Builds a two-byte payload holding the short value 1 when enabled and zeros otherwise; toBytes
 * returns that same array.
 */
package unnamed;

public class FlaggedBytePacket extends BasePacket {
    public boolean enabled;
    public byte[] data;

    public FlaggedBytePacket(boolean enabled) {
        super(PacketType.FLAGGED_BYTE);
        this.enabled = enabled;
        data = new byte[1 + (1 * 1)];
        if (enabled) {
            ByteWriter.writeShort(1, data, 0);
        }
    }

    @Override
    public byte[] toBytes() {
        return data;
    }
}
