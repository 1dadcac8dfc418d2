/*
 * This FailableDoubleUnaryOperator holds no state apart from its variant. It returns static c of
 * the value when the variant is 0 and static a of it for any other value.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class DoubleUnaryAdapter implements FailableDoubleUnaryOperator {
    // Selects which operation this instance runs.
    public final int variant;

    @Override
    public final double applyAsDouble(double d) {
        switch (this.variant) {
            case 0:
                return FailableDoubleUnaryOperator.c(d);
            default:
                return FailableDoubleUnaryOperator.a(d);
        }
    }

    public DoubleUnaryAdapter(int i) {
        this.variant = i;
    }
}
