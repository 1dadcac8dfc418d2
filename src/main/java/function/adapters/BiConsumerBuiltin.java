package function.adapters;

import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * Adapter wrapping {@link FailableBiConsumer#a(Object, Object)} or {@link Thread#sleep(long, int)}.
 */
public final class BiConsumerBuiltin implements FailableBiConsumer
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableBiConsumer#a(Object, Object)} or {@link Thread#sleep(long, int)} adapter.
     *
     * @param kind
     *        operation to perform.
     */
    public BiConsumerBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(final Object t, final Object u)
    {
        try
        {
            switch (_kind)
            {
                case 0:
                    FailableBiConsumer.a(t, u);
                    break;
                default:
                    // t must be a Long and u an Integer. Thread.sleep throws
                    // IllegalArgumentException for negative millis or for nanos outside 0 to
                    // 999999, and InterruptedException when interrupted.
                    Thread.sleep(((Long)t).longValue(), ((Integer)u).intValue());
                    break;
            }
        }
        catch(Throwable thrown)
        {
            // Lets checked exceptions leave accept unwrapped, even though accept declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // The unchecked cast lets the caller throw any throwable as if it were unchecked; this
        // method never returns normally.
        throw (T)thrown;
    }
}
