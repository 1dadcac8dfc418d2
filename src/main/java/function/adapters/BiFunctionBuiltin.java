/*
 * Implements the two-argument failable function by passing both arguments unchanged to a static
 * member of that interface and returning its result.
 */
package function.adapters;

import org.apache.commons.lang3.function.FailableBiFunction;

/**
 * Adapter wrapping {@link FailableBiFunction#a(Object, Object)}.
 */
public final class BiFunctionBuiltin implements FailableBiFunction
{
    /**
     * {@inheritDoc}
     */
    @Override
    public final Object apply(final Object t, final Object u)
    {
        return FailableBiFunction.a(t, u);
    }
}
