/*
 * Implements the failable double consumer by handing each value unchanged to a static member of
 * that interface, returning nothing.
 */
package function.adapters;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

/**
 * Adapter delegating to {@link FailableDoubleConsumer#b(double)}.
 */
public final class DoubleConsumerNop implements FailableDoubleConsumer
{
    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(final double t)
    {
        FailableDoubleConsumer.b(t);
    }
}
