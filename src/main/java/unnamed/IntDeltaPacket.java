/*
 * Collects int values and serializes them as a span followed by deltas. toBytes writes end minus
 * start as an int, then each value as a short difference from the one before it, with the first
 * measured from base. Set base, end and the values before calling toBytes, because any of them
 * left unset stays 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class IntDeltaPacket extends BasePacket {
    public ArrayList values;
    public int base;
    public int start;
    public int end;

    public IntDeltaPacket(int start) {
        super(PacketType.INT_DELTA);
        this.start = start;
        values = new ArrayList(10);
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /**
     * Layout: the span end - start in 4 bytes, then each value as a 2-byte delta
     * from the previous one, starting from base.
     */
    @Override
    public byte[] toBytes() {
        int valueLength = values.size();
        byte[] data = new byte[4 + valueLength * 2];
        ByteWriter.writeInt(end - start, data, 0);

        int offset = 4;
        int previous = base;
        Iterator it = values.iterator();
        while (it.hasNext()) {
            int value = (Integer) it.next();
            // For example, base 100 with values 103 and 105 writes 3 and then 2, giving 8 bytes in
            // all.
            ByteWriter.writeShort(value - previous, data, offset);
            offset += 2;
            previous = value;
        }
        return data;
    }

    public void addValue(int value) {
        values.add(new Integer(value));
    }

    public void setBase(int base) {
        this.base = base;
    }
}
