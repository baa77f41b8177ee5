/*
 * Helpers for a compact chained hash layout. A bucket table holds 1-based entry numbers, with 0
 * meaning empty, and each entries[i] int packs the hash bits above mask with the next entry's
 * number below it. newTable sizes the table, getEntry and setEntry hide its array type, and
 * findEntry walks and unlinks one chain. toList and newArrayList are separate list builders.
 */
package collect;

import common.ObjectEquality;
import common.ObjectHashing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class CompactHashing {
    public static Object newTable(int n) {
        // Accepts only powers of two from 2 to 2^30. For example, 1000 fails because
        // highestOneBit(1000) is 512.
        if (n < 2 || n > 1073741824 || Integer.highestOneBit(n) != n) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + n);
        } else if (n <= 256) {
            // Picks the narrowest element type for the size. getEntry reads byte and short slots
            // unsigned, so a 256-slot byte table still holds 0..255.
            return new byte[n];
        } else {
            if (n <= 65536) {
                return new short[n];
            }
            return new int[n];
        }
    }

    // Replaces the bits of oldValue selected by mask with those of newValue.
    public static int maskBits(int oldValue, int newValue, int mask) {
        // Example: oldValue 0xAB, newValue 0x05 and mask 0x0F give 0xA5.
        return (~mask & oldValue) | (newValue & mask);
    }

    public static ArrayList toList(Iterator it) {
        ArrayList list = new ArrayList();
        // Dereferences it so that a null iterator fails with NullPointerException before any work
        // is done.
        it.getClass();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    @SafeVarargs
    public static ArrayList newArrayList(Object... elements) {
        int length = elements.length;
        Checks.checkNonnegative(length, "arraySize");
        // The capacity is length + 5 + length / 10, summed in long so it cannot overflow int. For
        // example, 20 elements give 27, which is then passed through y6.a_2.g.
        ArrayList list = new ArrayList(y6.a_2.g(((long) length) + 5 + (((long) (length / 10)))));
        Collections.addAll(list, elements);
        return list;
    }

    // Unlinks the entry matching key (and value, if values is given) from its bucket chain
    // and returns its index, or -1 if there is none.
    public static int findEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = ObjectHashing.hash(key);
        // With mask 7 and hash 0x2B, the bucket is 3 and hashPrefix below is 0x28. Chain entries
        // are tested by stored prefix first, then by key.
        int tableIndex = mask & hash;
        int entry = getEntry(tableIndex, table);
        if (entry == 0) {
            return -1;
        }
        int hashPrefix = hash & (~mask);
        int lastIndex = -1;
        while (true) {
            int index = entry - 1;
            int entryBits = entries[index];
            // A null values array means only keys are compared.
            if ((entryBits & (~mask)) == hashPrefix && ObjectEquality.equal(key, keys[index]) && (values == null || ObjectEquality.equal(value, values[index]))) {
                int next = entryBits & mask;
                // Unlinking the head rewrites the bucket slot. Otherwise maskBits replaces only
                // the predecessor's next bits and keeps its stored hash prefix. The slot at the
                // returned index is left unchanged here.
                if (lastIndex == -1) {
                    setEntry(tableIndex, next, table);
                } else {
                    entries[lastIndex] = maskBits(entries[lastIndex], next, mask);
                }
                return index;
            }
            int nextEntry = entryBits & mask;
            if (nextEntry == 0) {
                return -1;
            }
            lastIndex = index;
            entry = nextEntry;
        }
    }

    public static int getEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking undoes sign extension, so a stored byte 0xFF reads as 255, not -1.
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    public static void setEntry(int index, int value, Object table) {
        // Narrowing casts keep only the low 8 or 16 bits, which getEntry reads back unsigned.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
}
