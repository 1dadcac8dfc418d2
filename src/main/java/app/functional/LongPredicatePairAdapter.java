/*
 * Combines two FailableLongPredicate instances into one test. The stored pair, in order, and the
 * value go to static e for variant 0 or to static b otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicatePairAdapter implements FailableLongPredicate {
    // Selects which combination of the two predicates this instance runs.
    public final int variant;
    public final FailableLongPredicate first;
    public final FailableLongPredicate second;

    @Override
    public final boolean test(long j) {
        // Only 0 is special-cased, so 1, 7 or -1 all take the b combinator.
        switch (this.variant) {
            case 0:
                return FailableLongPredicate.e(this.first, this.second, j);
            default:
                return FailableLongPredicate.b(this.first, this.second, j);
        }
    }

    public LongPredicatePairAdapter(FailableLongPredicate failableLongPredicate, FailableLongPredicate failableLongPredicate2, int i) {
        this.variant = i;
        this.first = failableLongPredicate;
        this.second = failableLongPredicate2;
    }
}
