/*
 * Packet of type BOOL_PAYLOAD whose bytes are a fixed two-byte array: the first byte is 1 for a
 * true flag, otherwise both bytes stay 0.
 */
package unnamed;

public class BoolPayload extends BasePacket {
    public boolean flag;
    public byte[] payload;

    public BoolPayload(boolean flag) {
        super(PacketType.BOOL_PAYLOAD);
        this.flag = flag;
        payload = new byte[2];
        if (flag) {
            payload[0] = 1;
        }
    }

    @Override
    public byte[] toBytes() {
        return payload;
    }
}
