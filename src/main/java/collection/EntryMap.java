/*
 * Pairs the inherited SafeIterableMap with a HashMap from each key to its Entry, so get answers
 * from the hash table. putIfAbsent and remove keep both structures in step, and getEntry reads the
 * stored entry's mPrevious link.
 */
package collection;

import java.util.HashMap;
import java.util.Map;

public class EntryMap<K, V> extends SafeIterableMap<K, V> {
    private HashMap<K, Entry<K, V>> nodes;

    public EntryMap(){
        this.nodes = new HashMap<K, Entry<K, V>>();
    }
    public boolean contains(K k) {
        return this.nodes.containsKey(k);
    }

    @Override
    protected Entry < K, V > get(K k) {
        return this.nodes.get(k);
    }

    @Override
    public V putIfAbsent(K key, V v) {
        Entry < K, V > entry = get(key);
        if (entry != null) {
            return entry.mValue;
        }
        // The Entry returned by the inherited put is what later get and getEntry calls read.
        this.nodes.put(
                key, put(key, v)
        );
        return null;
    }

    @Override
    public V remove(K key) {
        V remove = super.remove(key);
        this.nodes.remove(key);
        return remove;
    }

    // Returns the entry linked before the one stored for the key, or null when the key is absent.
    public Map.Entry<K, V> getEntry(K k) {
        if(this.contains(k)){
            return this.nodes.get(k).mPrevious;
        }else return null;
    }
}
