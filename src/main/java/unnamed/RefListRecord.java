/*
 * Packet of type REF_LIST holding an ordered list of three-value references, where a reference's
 * position in the list serves as its index. findOrAddIndex reuses or appends entries, shiftAfter
 * bumps stored positions after an insertion, and getData writes the whole list out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class RefListRecord extends BasePacket {
    public ArrayList entries;

    public RefListRecord() {
        super(PacketType.REF_LIST);
        entries = new ArrayList();
    }

    public int getFirstValue(int ref) {
        return ((Reference2) entries.get(ref)).first;
    }

    /**
     * Shifts the references to account for the inserted column/row
     *
     * @param row the row/column index of the insertion
     */
    public void shiftAfter(int row) {
        Iterator i = entries.iterator();
        while (i.hasNext()) {
            Reference2 r = (Reference2) i.next();
            r.shiftFrom(row);
        }
    }

    /**
     * Gets the binary data for this reference list
     *
     * @return the binary data for this packet
     */
    @Override
    public byte[] getData() {
        // Layout is a two-byte count followed by six bytes per entry (first, second, third); three
        // entries give 2 + 18 = 20 bytes.
        byte[] data = new byte[2 + entries.size() * 6];
        ByteWriter.writeShort(entries.size(), data, 0);
        Iterator i = entries.iterator();
        int pos = 2;
        while (i.hasNext()) {
            Reference2 r = (Reference2) i.next();
            ByteWriter.writeShort(r.first, data, pos);
            ByteWriter.writeShort(r.second, data, pos + 2);
            ByteWriter.writeShort(r.third, data, pos + 4);
            pos += 6;
        }
        return data;
    }

    public int getSecondValue(int i) {
        return ((Reference2) entries.get(i)).second;
    }

    /**
     * Returns the position of the first entry whose first and second both match. If none matches,
     * it appends a new entry whose third equals its second and returns the new last index, e.g. 3
     * when the list held 3 entries.
     */
    public int findOrAddIndex(int first, int last) {
        boolean found = false;
        Iterator i = entries.iterator();
        int index = 0;
        while (i.hasNext() && !found) {
            Reference2 r = (Reference2) i.next();
            if (r.first == first && r.second == last) {
                found = true;
            } else {
                index++;
            }
        }
        if (!found) {
            Reference2 r = new Reference2(first, last, last);
            entries.add(r);
            index = entries.size() - 1;
        }
        return index;
    }

    public static class Reference2 {
        public int first;
        public int second;
        public int third;

        public Reference2(int f, int l, int t) {
            first = f;
            second = l;
            third = t;
        }

        /**
         * Only second and third move, and first is left as is: with point 4, second 4 and third 7
         * become 5 and 8, while a second of 3 would stay 3.
         */
        public void shiftFrom(int point) {
            if (second >= point) {
                second++;
            }
            if (third >= point) {
                third++;
            }
        }
    }
}
