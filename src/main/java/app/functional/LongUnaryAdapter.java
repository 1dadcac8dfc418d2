/*
 * This FailableLongUnaryOperator holds no state apart from its variant. It returns static d of the
 * value when the variant is 0 and static c of it otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class LongUnaryAdapter implements FailableLongUnaryOperator {
    // Selects which operation this instance runs.
    public final int variant;

    @Override
    public final long applyAsLong(long j) {
        switch (this.variant) {
            case 0:
                return FailableLongUnaryOperator.d(j);
            default:
                return FailableLongUnaryOperator.c(j);
        }
    }

    public LongUnaryAdapter(int i) {
        this.variant = i;
    }
}
