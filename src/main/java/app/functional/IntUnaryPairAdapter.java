/*
 * Combines two FailableIntUnaryOperator instances. applyAsInt passes the stored pair, in order,
 * and the value to static d for variant 0 or to static c otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class IntUnaryPairAdapter implements FailableIntUnaryOperator {
    // Selects which combination of the two operators this instance runs.
    public final int variant;
    public final FailableIntUnaryOperator first;
    public final FailableIntUnaryOperator second;

    @Override
    public final int applyAsInt(int i) {
        // Variant 0 selects d and every other value selects c, so code that creates instances
        // relies on this mapping.
        switch (this.variant) {
            case 0:
                return FailableIntUnaryOperator.d(this.first, this.second, i);
            default:
                return FailableIntUnaryOperator.c(this.first, this.second, i);
        }
    }

    public IntUnaryPairAdapter(FailableIntUnaryOperator failableIntUnaryOperator, FailableIntUnaryOperator failableIntUnaryOperator2, int i) {
        this.variant = i;
        this.first = failableIntUnaryOperator;
        this.second = failableIntUnaryOperator2;
    }
}
