/*
 * Sorts LayerSpec objects ascending by getOrder through compareValues; an argument of any other
 * type throws ClassCastException at the cast.
 */
package navigation.overlay;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class OrderComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((LayerSpec) left).getOrder(), ((LayerSpec) right).getOrder());
    }
}
