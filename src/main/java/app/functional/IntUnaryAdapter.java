/*
 * This FailableIntUnaryOperator holds no state apart from its variant. It returns static a of the
 * value when the variant is 0 and static b of it otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class IntUnaryAdapter implements FailableIntUnaryOperator {
    // Selects which operation this instance runs.
    public final int variant;

    @Override
    public final int applyAsInt(int i) {
        switch (this.variant) {
            case 0:
                return FailableIntUnaryOperator.a(i);
            default:
                return FailableIntUnaryOperator.b(i);
        }
    }

    public IntUnaryAdapter(int i) {
        this.variant = i;
    }
}
