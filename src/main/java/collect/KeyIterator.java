/*
 * Turns an iterator of Map.Entry elements into one over their keys. Any other element type makes
 * transform throw ClassCastException.
 */
package collect;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator extends AbstractTransformIterator {
    @Override
    public final Object transform(Object entry) {
        return ((Map.Entry) entry).getKey();
    }

    public KeyIterator(Iterator it) {
        super(it);
    }
}
