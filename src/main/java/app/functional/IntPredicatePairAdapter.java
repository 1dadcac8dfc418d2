/*
 * Combines two FailableIntPredicate instances into one test. The stored pair, in order, and the
 * value go to static b for variant 0 or to static e for any other value.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class IntPredicatePairAdapter implements FailableIntPredicate {
    // Selects which combination of the two predicates this instance runs.
    public final int variant;
    public final FailableIntPredicate first;
    public final FailableIntPredicate second;

    @Override
    public final boolean test(int i) {
        // No variant is rejected, so 1 and -5 alike fall through to e.
        switch (this.variant) {
            case 0:
                return FailableIntPredicate.b(this.first, this.second, i);
            default:
                return FailableIntPredicate.e(this.first, this.second, i);
        }
    }

    public IntPredicatePairAdapter(FailableIntPredicate failableIntPredicate, FailableIntPredicate failableIntPredicate2, int i) {
        this.variant = i;
        this.first = failableIntPredicate;
        this.second = failableIntPredicate2;
    }
}
