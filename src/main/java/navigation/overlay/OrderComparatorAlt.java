/*
 * Compares two LayerSpec objects by getOrder, smaller first, through compareValues; arguments of
 * another type fail the cast with ClassCastException.
 */
package navigation.overlay;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class OrderComparatorAlt implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((LayerSpec) left).getOrder(), ((LayerSpec) right).getOrder());
    }
}
