/*
 * This FailablePredicate holds no state apart from its variant. It tests the argument with static
 * b when the variant is 0 and with static e for any other value.
 */
package app.functional;

import org.apache.commons.lang3.function.FailablePredicate;

public final class PredicateAdapter implements FailablePredicate {
    // Selects which predicate this instance runs.
    public final int variant;

    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                return FailablePredicate.b(obj);
            default:
                return FailablePredicate.e(obj);
        }
    }

    public PredicateAdapter(int i) {
        this.variant = i;
    }
}
