/*
 * Implements the failable long consumer by handing each value unchanged to a static member of that
 * interface, returning nothing.
 */
package function.adapters;

import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * Adapter delegating to {@link FailableLongConsumer#a(long)}.
 */
public final class LongConsumerNop implements FailableLongConsumer
{
    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(final long t)
    {
        FailableLongConsumer.a(t);
    }
}
