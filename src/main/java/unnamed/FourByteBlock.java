/*
 * Packet of type FOUR_BYTE_BLOCK whose payload is a zero-filled four-byte array returned directly.
 */
package unnamed;

public class FourByteBlock extends BasePacket {
    public byte[] data;

    public FourByteBlock() {
        super(PacketType.FOUR_BYTE_BLOCK);

        data = new byte[4];
    }

    @Override
    public byte[] getData() {
        return data;
    }
}
