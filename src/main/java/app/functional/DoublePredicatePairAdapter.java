/*
 * Combines two FailableDoublePredicate instances into one test. The stored pair, in order, and the
 * value go to static b for variant 0 or to static e otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class DoublePredicatePairAdapter implements FailableDoublePredicate {
    // Selects which combination of the two predicates this instance runs.
    public final int variant;
    public final FailableDoublePredicate first;
    public final FailableDoublePredicate second;

    @Override
    public final boolean test(double d) {
        // Only 0 is special-cased, so variants such as 1, 2 or -1 all take the e combinator.
        switch (this.variant) {
            case 0:
                return FailableDoublePredicate.b(this.first, this.second, d);
            default:
                return FailableDoublePredicate.e(this.first, this.second, d);
        }
    }

    public DoublePredicatePairAdapter(FailableDoublePredicate failableDoublePredicate, FailableDoublePredicate failableDoublePredicate2, int i) {
        this.variant = i;
        this.first = failableDoublePredicate;
        this.second = failableDoublePredicate2;
    }
}
