/*
 * Combines two FailablePredicate instances into one test. The stored pair, in order, and the
 * argument go to static d for variant 0 or to static a otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailablePredicate;

public final class PredicatePairAdapter implements FailablePredicate {
    // Selects which combination of the two predicates this instance runs.
    public final int variant;
    public final FailablePredicate first;
    public final FailablePredicate second;

    @Override
    public final boolean test(Object obj) {
        // Only 0 is special-cased, so variants 1, 3 or -2 all take the a combinator.
        switch (this.variant) {
            case 0:
                return FailablePredicate.d(this.first, this.second, obj);
            default:
                return FailablePredicate.a(this.first, this.second, obj);
        }
    }

    public PredicatePairAdapter(FailablePredicate failablePredicate, FailablePredicate failablePredicate2, int i) {
        this.variant = i;
        this.first = failablePredicate;
        this.second = failablePredicate2;
    }
}
