/*
 * Immutable set of exactly one element, built on zzfh. contains uses the element's equals, size is
 * always 1, iteration walks a SingletonIterator, and toString puts the element in square brackets.
 * The hash is computed from the element only when first needed and then kept in cachedHash, where
 * 0 means not yet computed.
 */
package unnamed;

import com.google.android.gms.internal.fitness.zzfc;
import com.google.android.gms.internal.fitness.zzfh;

import java.util.Iterator;

public final class SingletonImmutableSet extends zzfh {
    public final transient Object element;
    public transient int cachedHash;

    public SingletonImmutableSet(Object element) {
        this.element = NullChecks.checkNotNull(element);
    }

    /**
     * Takes a precomputed hash and skips the null check; a hash of 0 is recomputed on the first
     * hashCode call.
     */
    public SingletonImmutableSet(Object element, int hash) {
        this.element = element;
        cachedHash = hash;
    }

    public final boolean contains(Object other) {
        return element.equals(other);
    }

    public final int hashCode() {
        int result = cachedHash;
        // An element whose own hash is 0 is rehashed on every call, because 0 also marks an empty
        // cache.
        if (result == 0)
            cachedHash = (result = element.hashCode());
        return result;
    }

    public final Iterator iterator() {
        return zzae();
    }

    public final int size() {
        return 1;
    }

    public final String toString() {
        String elemStr = element.toString();
        StringBuilder localStringBuilder = new StringBuilder(2 + String.valueOf(elemStr).length());
        localStringBuilder.append('[');
        localStringBuilder.append(elemStr);
        localStringBuilder.append(']');
        return localStringBuilder.toString();
    }

    public final ImmutableIterator zzae() {
        return new SingletonIterator(element);
    }

    public final boolean zzaj() {
        return false;
    }

    public final boolean zzak() {
        return cachedHash != 0;
    }

    public final zzfc zzal() {
        return zzfc.zzb(element);
    }

    /**
     * Writes the element at offset and returns the next free index; e.g. offset 3 fills target[3]
     * and returns 4.
     */
    public final int zzb(Object[] target, int offset) {
        target[offset] = element;
        return offset + 1;
    }
}
