package unnamed;

public abstract class HexDumper {
    /**
     * Returns null for a null or empty array, a negative offset, a length of 0 or less, or a range
     * past the end. Each line shows 16 bytes, with " -" after the eighth. Addresses are absolute
     * offsets: 4 hex digits when length is under 65536 and every address fits in 4 digits, 8 digits
     * otherwise.
     */
    public static String hexDump(byte[] bytes, int offset, int length, boolean addressMode) {
        if (bytes == null || bytes.length == 0 || offset < 0 || length <= 0 || offset + length > bytes.length) {
            return null;
        }
        // Capacity estimate per line is 57 chars, or 75 with the character column. A length of 20
        // gives 2 lines, so 150 in addressMode.
        StringBuilder builder = new StringBuilder((((length + 15) / 16) * (addressMode ? 75 : 57)));
        int remaining = length;
        int column = 0;
        int lineStart = 0;
        while (remaining > 0) {
            if (column == 0) {
                if (length < 65536 && offset + remaining <= 65536) {
                    builder.append(String.format("%04X:", Integer.valueOf(offset)));
                } else {
                    builder.append(String.format("%08X:", Integer.valueOf(offset)));
                }
                lineStart = offset;
            } else if (column == 8) {
                builder.append(" -");
            }
            String hex = String.format(" %02X", Integer.valueOf(bytes[offset] & 0xff));
            builder.append(hex);
            remaining--;
            column++;
            // A short last line gets three spaces per missing byte. It gets two more when the " -"
            // separator was never written, so the character column lines up.
            if (addressMode && (column == 16 || remaining == 0)) {
                int padding = 16 - column;
                if (padding > 0) {
                    for (int j = 0; j < padding; j++) {
                        builder.append("   ");
                    }
                }
                if (padding >= 8) {
                    builder.append("  ");
                }
                builder.append("  ");
                for (int j = 0; j < column; j++) {
                    char c = (char) bytes[lineStart + j];
                    // Only printable ASCII from space to tilde is shown. Negative bytes cast to
                    // chars above '~' and print as '.'.
                    if (c < ' ' || c > '~') {
                        c = '.';
                    }
                    builder.append(c);
                }
            }
            if (column == 16 || remaining == 0) {
                builder.append('\n');
                column = 0;
            }
            offset++;
        }
        return builder.toString();
    }
}
