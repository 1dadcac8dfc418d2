/*
 * This FailableDoublePredicate holds no state apart from its variant. It sends the value to static
 * a when the variant is 0 and to static c for any other value.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class DoublePredicateAdapter implements FailableDoublePredicate {
    // Selects which predicate this instance runs.
    public final int variant;

    @Override
    public final boolean test(double d) {
        switch (this.variant) {
            case 0:
                return FailableDoublePredicate.a(d);
            default:
                return FailableDoublePredicate.c(d);
        }
    }

    public DoublePredicateAdapter(int i) {
        this.variant = i;
    }
}
