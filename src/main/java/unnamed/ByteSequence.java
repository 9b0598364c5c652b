/*
 * Declares indexed byte access and a byte count for a sequence.
 */
package unnamed;

public interface ByteSequence {
    byte byteAt(int i);

    int size();
}
