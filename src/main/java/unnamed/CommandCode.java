/*
 * Maps integer command values to shared CommandCode constants. Each constructor stores its one to
 * three values and registers every one of them in a static lookup table. fromCode resolves an
 * incoming value back to its constant and falls back to CODE_UNKNOWN. The byte accessors narrow
 * the stored values to single bytes, and the secondary one falls back to the primary for one-value
 * codes.
 */
package unnamed;

import java.util.HashMap;

public class CommandCode {

    /**
     * Static table from each registered value to its constant. It must be declared before the
     * constants, because static fields initialize in textual order and every constructor below
     * writes into it. A later registration of the same value replaces the earlier entry.
     */
    public static HashMap lookup = new HashMap(20);

    public static final CommandCode CODE_68 = new CommandCode(0x44, 0x24, 0x64);
    public static final CommandCode CODE_90 = new CommandCode(0x5a, 0x3a, 0x7a);
    public static final CommandCode CODE_22 = new CommandCode(0x16);
    public static final CommandCode CODE_23 = new CommandCode(0x17);
    public static final CommandCode CODE_28 = new CommandCode(0x1c);
    public static final CommandCode CODE_29 = new CommandCode(0x1d);
    public static final CommandCode CODE_30 = new CommandCode(0x1e);
    public static final CommandCode CODE_31 = new CommandCode(0x1f);
    public static final CommandCode CODE_42 = new CommandCode(0x2a, 0x4a, 0x6a);
    public static final CommandCode CODE_44 = new CommandCode(0x2c, 0x4c, 0x6c);
    public static final CommandCode CODE_45 = new CommandCode(0x2d, 0x4d, 0x6d);
    public static final CommandCode CODE_38 = new CommandCode(0x26, 0x46, 0x66);
    public static final CommandCode CODE_37 = new CommandCode(0x25, 0x65, 0x45);
    public static final CommandCode CODE_35 = new CommandCode(0x23, 0x43, 0x63);
    public static final CommandCode CODE_57 = new CommandCode(0x39, 0x59);
    public static final CommandCode CODE_59 = new CommandCode(0x3b, 0x5b);
    public static final CommandCode CODE_18 = new CommandCode(0x12);
    public static final CommandCode CODE_19 = new CommandCode(0x13);
    public static final CommandCode CODE_20 = new CommandCode(0x14);
    public static final CommandCode CODE_21 = new CommandCode(0x15);
    public static final CommandCode CODE_3 = new CommandCode(0x03);
    public static final CommandCode CODE_4 = new CommandCode(0x04);
    public static final CommandCode CODE_5 = new CommandCode(0x05);
    public static final CommandCode CODE_6 = new CommandCode(0x06);
    public static final CommandCode CODE_7 = new CommandCode(0x07);
    public static final CommandCode CODE_8 = new CommandCode(0x08);
    public static final CommandCode CODE_9 = new CommandCode(0x09);
    public static final CommandCode CODE_10 = new CommandCode(0x0a);
    public static final CommandCode CODE_11 = new CommandCode(0x0b);
    public static final CommandCode CODE_12 = new CommandCode(0x0c);
    public static final CommandCode CODE_13 = new CommandCode(0x0d);
    public static final CommandCode CODE_14 = new CommandCode(0x0e);
    public static final CommandCode CODE_16 = new CommandCode(0x10);
    public static final CommandCode CODE_17 = new CommandCode(0x11);
    public static final CommandCode CODE_65 = new CommandCode(0x41, 0x21, 0x61);
    public static final CommandCode CODE_66 = new CommandCode(0x42, 0x22, 0x62);
    public static final CommandCode CODE_25 = new CommandCode(0x19);
    public static final CommandCode CODE_41 = new CommandCode(0x29, 0x49, 0x69);
    /**
     * Fallback that fromCode returns for any unregistered value. Its own value is registered too,
     * so fromCode(0xffff) returns this same constant.
     */
    public static final CommandCode CODE_UNKNOWN = new CommandCode(0xffff);

    /**
     * Registered values in constructor order: index 0 is the primary, and index 1, when present,
     * is the secondary.
     */
    public final int[] values;

    public CommandCode(int value) {
        this.values = new int[]{value};
        lookup.put(new Integer(value), this);
    }

    /**
     * Looks the value up in the static table. Every constant is built during class initialization,
     * so all of them are registered before any call here can run. Example: fromCode(0x24) returns
     * CODE_68, while an unregistered value returns CODE_UNKNOWN, never null.
     */
    public static CommandCode fromCode(int code) {
        CommandCode value = (CommandCode) lookup.get(new Integer(code));
        if (value == null) {
            value = CODE_UNKNOWN;
        }

        return value;
    }

    /**
     * Narrows the first value to a byte, so only its low eight bits survive: CODE_UNKNOWN gives
     * (byte) 0xff, which is -1.
     */
    public byte getPrimaryByte() {
        return (byte) this.values[0];
    }

    /**
     * Uses the second value when there is one, else repeats the first: CODE_68 gives 0x24, and
     * CODE_22 gives 0x16.
     */
    public byte getSecondaryByte() {
        return (byte) (this.values.length > 1 ? this.values[1] : this.values[0]);
    }

    /**
     * Computes the same result as getPrimaryByte, and getSecondaryByteAlt likewise matches
     * getSecondaryByte.
     */
    public byte getPrimaryByteAlt() {
        return (byte) this.values[0];
    }

    public byte getSecondaryByteAlt() {
        return (byte) (this.values.length > 1 ? this.values[1] : this.values[0]);
    }

    /**
     * The two- and three-value forms register every value, so a lookup by any of them reaches this
     * constant.
     */
    public CommandCode(int value, int altValue) {
        this.values = new int[]{value, altValue};
        lookup.put(new Integer(value), this);
        lookup.put(new Integer(altValue), this);
    }

    public CommandCode(int value, int altValue, int tertiaryValue) {
        this.values = new int[]{value, altValue, tertiaryValue};
        lookup.put(new Integer(value), this);
        lookup.put(new Integer(altValue), this);
        lookup.put(new Integer(tertiaryValue), this);
    }
}
