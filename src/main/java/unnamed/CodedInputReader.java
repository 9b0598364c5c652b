/*
 * Base for readers over coded byte input, with default recursion and size limits and a closed
 * flag. newInstance wraps a slice of an array in an ArrayInputReader and pushes a limit equal to
 * the slice length, rethrowing zzhk as IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.internal.fitness.zzhk;

public abstract class CodedInputReader {
    public int recursionLimit = 100;
    public int sizeLimit = Integer.MAX_VALUE;
    public boolean closed = false;

    public CodedInputReader() {
    }

    public static CodedInputReader newInstance(byte[] buf, int off, int len, boolean oneDimension) {
        CodedInputReader l = new ArrayInputReader(buf, off, len, false, null);
        try {
            l.pushLimit(len);
        } catch (zzhk e) {
            throw new IllegalArgumentException(e);
        }
        return l;
    }

    public CodedInputReader(AccessMarker marker) {
        this();
    }

    public abstract int getBytesUntilLimit();

    public abstract int pushLimit(int byteLimit) throws zzhk;
}
