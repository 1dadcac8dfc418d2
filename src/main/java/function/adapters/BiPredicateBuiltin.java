package function.adapters;

import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * Adapter wrapping {@link FailableBiPredicate#b(Object, Object)} or
 * {@link FailableBiPredicate#d(Object, Object)}.
 */
public final class BiPredicateBuiltin implements FailableBiPredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableBiPredicate#b(Object, Object)} or
     * {@link FailableBiPredicate#d(Object, Object)} adapter.
     *
     * @param kind
     *        operation to perform.
     */
    public BiPredicateBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object t, final Object u)
    {
        // Kind 0 calls b and any other value calls d. Both arguments are passed in their original
        // order.
        switch (_kind)
        {
            case 0:
                return FailableBiPredicate.b(t, u);
            default:
                return FailableBiPredicate.d(t, u);
        }
    }
}
