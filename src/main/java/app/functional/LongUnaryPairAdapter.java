/*
 * Combines two FailableLongUnaryOperator instances. applyAsLong passes the stored pair, in order,
 * and the value to static b for variant 0 or to static a otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class LongUnaryPairAdapter implements FailableLongUnaryOperator {
    // Selects which combination of the two operators this instance runs.
    public final int variant;
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;

    @Override
    public final long applyAsLong(long j) {
        switch (this.variant) {
            case 0:
                return FailableLongUnaryOperator.b(this.first, this.second, j);
            default:
                return FailableLongUnaryOperator.a(this.first, this.second, j);
        }
    }

    /**
     * All three fields are final and set only here, so the operators and the combinator choice
     * never change after construction.
     */
    public LongUnaryPairAdapter(FailableLongUnaryOperator failableLongUnaryOperator, FailableLongUnaryOperator failableLongUnaryOperator2, int i) {
        this.variant = i;
        this.first = failableLongUnaryOperator;
        this.second = failableLongUnaryOperator2;
    }
}
