package function.adapters;

import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * Adapter wrapping {@link FailableBiPredicate#e (FailableBiPredicate, FailableBiPredicate, Object, Object)} or
 * {@link FailableBiPredicate#a (FailableBiPredicate, FailableBiPredicate, Object, Object)}.
 */
public final class BiPredicateCombiner implements FailableBiPredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First predicate to apply.
     */
    private final FailableBiPredicate _first;
    /**
     * Second predicate to apply.
     */
    private final FailableBiPredicate _second;

    /**
     * Creates a new {@link BiPredicateCombiner} for {@link FailableBiPredicate#e (FailableBiPredicate, FailableBiPredicate, Object, Object)} or
     * {@link FailableBiPredicate#a (FailableBiPredicate, FailableBiPredicate, Object, Object)}.
     *
     * @param first
     *        predicate to test.
     * @param second
     *        predicate to test.
     * @param kind
     *        operation to perform.
     */
    public BiPredicateCombiner(final FailableBiPredicate first, final FailableBiPredicate second, final int kind)
    {
        super();
        _kind = kind;
        // Both predicates are kept as given. Their order matters, because e and a receive them by
        // position.
        _first = first;
        _second = second;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object t, final Object u)
    {
        // Kind 0 calls e; every other value calls a. Each call passes first, second, then both
        // tested values in order.
        switch (_kind)
        {
            case 0:
                return FailableBiPredicate.e(_first, _second, t, u);
            default:
                return FailableBiPredicate.a(_first, _second, t, u);
        }
    }
}
