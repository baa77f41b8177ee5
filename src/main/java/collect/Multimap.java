/*
 * Declares a collection that maps each key to a collection of values, viewable as entries, as a
 * map of key to collection, or as values alone. put and remove report a change with a boolean the
 * caller may ignore. remove takes Object arguments, which error-prone checks against K and V.
 */
package collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CompatibleWith;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Collection;
import java.util.Map;

@DoNotMock("Use ImmutableMultimap, HashMultimap, or another implementation")
public interface Multimap<K, V> {
    Collection<Map.Entry<K, V>> entries();

    Map<K, Collection<V>> asMap();

    void clear();

    Collection<V> get(K key);

    @CanIgnoreReturnValue
    boolean put(K key, V value);

    @CanIgnoreReturnValue
    boolean remove(@CompatibleWith("K") Object key, @CompatibleWith("V") Object value);

    int size();

    Collection<V> values();
}
