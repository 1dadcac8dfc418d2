/*
 * Combines two FailableDoubleUnaryOperator instances. applyAsDouble hands the stored pair, in
 * order, and the value to static b for variant 0 or to static d otherwise, and returns that
 * result.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class DoubleUnaryPairAdapter implements FailableDoubleUnaryOperator {
    // Selects which combination of the two operators this instance runs.
    public final int variant;
    public final FailableDoubleUnaryOperator first;
    public final FailableDoubleUnaryOperator second;

    @Override
    public final double applyAsDouble(double d) {
        switch (this.variant) {
            case 0:
                return FailableDoubleUnaryOperator.b(this.first, this.second, d);
            default:
                return FailableDoubleUnaryOperator.d(this.first, this.second, d);
        }
    }

    /**
     * All three fields are final and set only here, so an instance's operators and combinator stay
     * fixed for its lifetime.
     */
    public DoubleUnaryPairAdapter(FailableDoubleUnaryOperator failableDoubleUnaryOperator, FailableDoubleUnaryOperator failableDoubleUnaryOperator2, int i) {
        this.variant = i;
        this.first = failableDoubleUnaryOperator;
        this.second = failableDoubleUnaryOperator2;
    }
}
