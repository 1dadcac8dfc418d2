/*
 * Adapts either of two failable predicate types to java.util.function.BiPredicate. The variant is
 * fixed at construction and decides which type the captured target is cast to.
 */
package app.functional;

import java.util.function.BiPredicate;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;

public final class BiPredicateAdapter implements BiPredicate {
    // Selects which wrapped predicate type this instance calls.
    public final int variant;
    public final Object target;

    public BiPredicateAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.BiPredicate
    public final boolean test(Object obj, Object obj2) {
        // Variant 0 expects an org.apache.commons.lang3.function.FailableBiPredicate, and every
        // other value expects the nested Functions.FailableBiPredicate.
        switch (this.variant) {
            case 0:
                return Failable.g((FailableBiPredicate) this.target, obj, obj2);
            default:
                return Functions.g((Functions.FailableBiPredicate) this.target, obj, obj2);
        }
    }
}
