package function.adapters;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Adapter wrapping {@link FailableLongPredicate#c(long)} or {@link FailableLongPredicate#a(long)}.
 */
public final class LongPredicateBuiltin implements FailableLongPredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableLongPredicate#c(long)} or {@link FailableLongPredicate#a(long)} adapter.
     *
     * @param kind
     *        operation to perform.
     */
    public LongPredicateBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final long t) throws Throwable
    {
        // Kind 0 calls c; every other value, including 1 and negatives, calls a. The kind is
        // final, so an instance always takes one branch.
        switch (_kind)
        {
            case 0:
                return FailableLongPredicate.c(t);
            default:
                return FailableLongPredicate.a(t);
        }
    }
}
