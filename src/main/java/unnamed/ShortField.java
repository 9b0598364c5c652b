/*
 * Cache entry of type Int8.SHORT_TYPE whose value is an IntHolder, written by toBytes as two bytes
 * through ByteWriter.putShort.
 */
package unnamed;

public class ShortField extends BaseCacheEntry {

    /**
     * The holder is kept by reference, so later changes to its value show up in the next toBytes
     * output.
     */
    public IntHolder value;

    /**
     * These holders are shared and mutable; assigning to their value affects every field that uses
     * them.
     */
    public static IntHolder ZERO = new IntHolder(0);
    public static IntHolder ONE = new IntHolder(1);
    public static IntHolder MINUS_ONE = new IntHolder(-1);

    public ShortField(IntHolder value) {
        super(Int8.SHORT_TYPE);
        this.value = value;
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes = new byte[2];
        ByteWriter.putShort((this.value.value), bytes, 0);
        return bytes;
    }

    public static class IntHolder {
        public int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }

}
