/*
 * Orders two zzfx byte collections lexicographically by walking both iterators in step and
 * comparing each pair of bytes after passing them through zzfx.zzb.
 */
package unnamed;

import com.google.android.gms.internal.fitness.zzfx;

import java.util.Comparator;

public final class ByteIterableComparator implements Comparator {
    /**
     * Compares the mapped bytes pairwise; on an equal common prefix the shorter one sorts first.
     */
    @Override
    public final int compare(Object left, Object right) {
        zzfx first = (zzfx) left;
        zzfx second = (zzfx) right;
        ByteIterator firstIterator = (ByteIterator) first.iterator();
        ByteIterator secondIterator = (ByteIterator) second.iterator();
        while (firstIterator.hasNext() && secondIterator.hasNext()) {
            int result = Integer.compare(zzfx.zzb(firstIterator.nextByte()), zzfx.zzb(secondIterator.nextByte()));
            if (result != 0) {
                return result;
            }
        }
        // Reached only when one side runs out with no differing pair; for example, lengths 2 and 3
        // give a negative result.
        return Integer.compare(first.size(), second.size());
    }
}
