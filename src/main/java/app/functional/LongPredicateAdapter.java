/*
 * This FailableLongPredicate holds no state apart from its variant. It tests the value with static
 * c when the variant is 0 and with static a for any other value.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateAdapter implements FailableLongPredicate {
    // Selects which predicate this instance runs.
    public final int variant;

    @Override
    public final boolean test(long j) {
        switch (this.variant) {
            case 0:
                return FailableLongPredicate.c(j);
            default:
                return FailableLongPredicate.a(j);
        }
    }

    public LongPredicateAdapter(int i) {
        this.variant = i;
    }
}
