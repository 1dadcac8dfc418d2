/*
 * This FailableFunction holds no state apart from its variant. It returns static a of the argument
 * when the variant is 0 and static d of it otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableFunction;

public final class FunctionAdapter implements FailableFunction {
    // Selects which function this instance runs.
    public final int variant;

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return FailableFunction.a(obj);
            default:
                return FailableFunction.d(obj);
        }
    }

    public FunctionAdapter(int i) {
        this.variant = i;
    }
}
