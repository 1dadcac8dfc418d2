/*
 * Implements the failable int consumer by handing each value unchanged to a static member of that
 * interface, returning nothing.
 */
package function.adapters;

import org.apache.commons.lang3.function.FailableIntConsumer;

/**
 * Adapter delegating to {@link FailableIntConsumer#b(int)}.
 */
public final class IntConsumerNop implements FailableIntConsumer
{
    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(final int t)
    {
        FailableIntConsumer.b(t);
    }
}
