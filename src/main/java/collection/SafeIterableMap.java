/*
 * Entries form a doubly linked list from mStart to mEnd. Every lookup walks it from the start and
 * compares keys with equals, so get, putIfAbsent and remove take time linear in the number of
 * entries.
 */
package collection;

import java.util.Map;

/**
 * A map kept as a linked list in insertion order, as lifecycle's SafeIterableMap: lookups walk the
 * list, and a subclass may index the entries for faster ones.
 */
public class SafeIterableMap<K, V> {
    /**
     * Both ends are null exactly when the map is empty; put and remove keep them on the first and
     * last entries.
     */
    Entry<K, V> mStart;
    Entry<K, V> mEnd;

    protected Entry<K, V> get(K k) {
        Entry<K, V> entry = mStart;
        while (entry != null && !entry.mKey.equals(k)) {
            entry = entry.mNext;
        }
        return entry;
    }

    /** Appends a new entry for the key; the caller makes sure the key is not present yet. */
    protected Entry<K, V> put(K key, V v) {
        Entry<K, V> entry = new Entry<>(key, v);
        if (mEnd == null) {
            mStart = entry;
        } else {
            mEnd.mNext = entry;
            entry.mPrevious = mEnd;
        }
        mEnd = entry;
        return entry;
    }

    /**
     * A null result means the entry was added, but a present key mapped to null also returns null.
     */
    public V putIfAbsent(K key, V v) {
        Entry<K, V> entry = get(key);
        if (entry != null) {
            return entry.mValue;
        }
        put(key, v);
        return null;
    }

    public V remove(K key) {
        Entry<K, V> toRemove = get(key);
        if (toRemove == null) {
            return null;
        }
        // Example: removing B from A, B, C links A and C to each other; removing the head A
        // instead moves mStart to B.
        if (toRemove.mPrevious != null) {
            toRemove.mPrevious.mNext = toRemove.mNext;
        } else {
            mStart = toRemove.mNext;
        }
        if (toRemove.mNext != null) {
            toRemove.mNext.mPrevious = toRemove.mPrevious;
        } else {
            mEnd = toRemove.mPrevious;
        }
        // The removed entry's links are cleared, so it no longer points into the list.
        toRemove.mNext = null;
        toRemove.mPrevious = null;
        return toRemove.mValue;
    }

    static class Entry<K, V> implements Map.Entry<K, V> {
        final K mKey;
        final V mValue;
        Entry<K, V> mNext;
        Entry<K, V> mPrevious;

        Entry(K key, V value) {
            mKey = key;
            mValue = value;
        }

        @Override
        public K getKey() {
            return mKey;
        }

        @Override
        public V getValue() {
            return mValue;
        }

        @Override
        public V setValue(V value) {
            // Values are final, so changing a key's value means removing the entry and putting it
            // again.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }
    }
}
