package function.adapters;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * Adapter wrapping {@link FailableIntPredicate#c (FailableIntPredicate,FailableIntPredicate,int)} or
 * {@link FailableIntPredicate#e (FailableIntPredicate,FailableIntPredicate,int)}.
 */
public final class IntPredicateCombiner implements FailableIntPredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First predicate to apply.
     */
    private final FailableIntPredicate _first;
    /**
     * Second predicate to apply.
     */
    private final FailableIntPredicate _second;

    /**
     * Creates a new {@link IntPredicateCombiner} for {@link FailableIntPredicate#c (FailableIntPredicate,FailableIntPredicate,int)} or
     * {@link FailableIntPredicate#e (FailableIntPredicate,FailableIntPredicate,int)}.
     *
     * @param first
     *        to test.
     * @param second
     *        to test.
     * @param kind
     *        operation to perform.
     */
    public IntPredicateCombiner(final FailableIntPredicate first, final FailableIntPredicate second, final int kind)
    {
        super();
        // Both predicates are stored as given, without checks. The kind is fixed here, so one
        // instance always takes the same branch.
        _kind = kind;
        _first = first;
        _second = second;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final int t) throws Throwable
    {
        switch (_kind)
        {
            case 0:
                // Kind 0 calls c; every other value, negative or large, calls e. Both operands and
                // the tested value are passed in this order.
                return FailableIntPredicate.c(_first, _second, t);
            default:
                return FailableIntPredicate.e(_first, _second, t);
        }
    }
}
