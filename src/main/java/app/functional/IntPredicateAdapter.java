/*
 * This FailableIntPredicate holds no state apart from its variant. It tests the value with static
 * c when the variant is 0 and with static a otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class IntPredicateAdapter implements FailableIntPredicate {
    // Selects which predicate this instance runs.
    public final int variant;

    @Override
    public final boolean test(int i) {
        switch (this.variant) {
            case 0:
                return FailableIntPredicate.c(i);
            default:
                return FailableIntPredicate.a(i);
        }
    }

    public IntPredicateAdapter(int i) {
        this.variant = i;
    }
}
