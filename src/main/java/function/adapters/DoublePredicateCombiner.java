package function.adapters;

import org.apache.commons.lang3.function.FailableDoublePredicate;

/**
 * Adapter wrapping {@link FailableDoublePredicate#d (FailableDoublePredicate, FailableDoublePredicate, double)} or
 * {@link FailableDoublePredicate#c (FailableDoublePredicate, FailableDoublePredicate, double)}.
 */
public final class DoublePredicateCombiner implements FailableDoublePredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First predicate to apply.
     */
    private final FailableDoublePredicate _first;
    /**
     * Second predicate to apply.
     */
    private final FailableDoublePredicate _second;

    /**
     * Creates a new {@link DoublePredicateCombiner} for {@link FailableDoublePredicate#d (FailableDoublePredicate, FailableDoublePredicate, double)} or
     * {@link FailableDoublePredicate#c (FailableDoublePredicate, FailableDoublePredicate, double)}.
     *
     * @param first
     *        to test.
     * @param second
     *        to test.
     * @param kind
     *        of operation to perform.
     */
    public DoublePredicateCombiner(final FailableDoublePredicate first, final FailableDoublePredicate second, final int kind)
    {
        super();
        // Predicates are stored unchanged and passed by position, so swapping them at construction
        // swaps them in the call.
        _kind = kind;
        _first = first;
        _second = second;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final double t) throws Throwable
    {
        // Kind 0 calls d; every other kind calls c. The tested double, including NaN, is passed
        // through unchanged.
        switch (_kind)
        {
            case 0:
                return FailableDoublePredicate.d(_first, _second, t);
            default:
                return FailableDoublePredicate.c(_first, _second, t);
        }
    }
}
