/*
 * A stateless FailableBiFunction that passes both arguments to the interface's static a and
 * returns its result.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableBiFunction;

public final class BiFunctionPassAdapter implements FailableBiFunction {
    @Override
    public final Object apply(Object obj1, Object obj2) {
        return FailableBiFunction.a(obj1, obj2);
    }
}
