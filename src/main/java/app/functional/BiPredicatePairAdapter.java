/*
 * Combines two FailableBiPredicate instances into one. test passes both, in stored order, plus its
 * two arguments to one of two static combinators on the interface, chosen by the variant.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class BiPredicatePairAdapter implements FailableBiPredicate {
    // Selects which combination of the two predicates this instance runs.
    public final int variant;
    public final FailableBiPredicate first;
    public final FailableBiPredicate second;

    @Override
    public final boolean test(Object obj1, Object obj2) {
        // Variant 0 uses b and any other value uses c. The combinator receives first and second in
        // that order.
        switch (this.variant) {
            case 0:
                return FailableBiPredicate.b(this.first, this.second, obj1, obj2);
            default:
                return FailableBiPredicate.c(this.first, this.second, obj1, obj2);
        }
    }

    public BiPredicatePairAdapter(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2, int i) {
        this.variant = i;
        this.first = failableBiPredicate;
        this.second = failableBiPredicate2;
    }
}
