/*
 * Combines two FailableFunction instances. apply passes both, in stored order, together with the
 * argument to static b when the variant is 0 and to static c otherwise.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableFunction;

public final class DoubleFunctionPairAdapter implements FailableFunction {
    // Selects which combination of the two functions this instance runs.
    public final int variant;
    public final FailableFunction first;
    public final FailableFunction second;

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return FailableFunction.b(this.first, this.second, obj);
            default:
                return FailableFunction.c(this.first, this.second, obj);
        }
    }

    /**
     * The variant comes last in the constructor but selects the combinator. first and second keep
     * the order given here.
     */
    public DoubleFunctionPairAdapter(FailableFunction failableFunction, FailableFunction failableFunction2, int i) {
        this.variant = i;
        this.first = failableFunction;
        this.second = failableFunction2;
    }
}
