package navigation.overlay;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class OrderComparatorAlt implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Orders LayerSpec by getOrder exactly as OrderComparator does. Non-LayerSpec arguments
        // fail the cast.
        return ComparisonsKt.compareValues(((LayerSpec) t).getOrder(), ((LayerSpec) t2).getOrder());
    }
}
