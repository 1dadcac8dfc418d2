package navigation.overlay;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class OrderComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both arguments must be LayerSpec or the cast throws. A null argument throws
        // NullPointerException.
        return ComparisonsKt.compareValues(((LayerSpec) t).getOrder(), ((LayerSpec) t2).getOrder());
    }
}
