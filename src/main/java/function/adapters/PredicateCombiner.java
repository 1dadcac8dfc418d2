package function.adapters;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * Adapter wrapping {@link FailablePredicate#e (FailablePredicate,FailablePredicate,Object)} or
 * {@link FailablePredicate#b (FailablePredicate,FailablePredicate,Object)}.
 */
public final class PredicateCombiner implements FailablePredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First predicate to apply.
     */
    private final FailablePredicate _first;
    /**
     * Second predicate to apply.
     */
    private final FailablePredicate _second;

    /**
     * Creates a new {@link PredicateCombiner} for {@link FailablePredicate#e (FailablePredicate,FailablePredicate,Object)} or
     * {@link FailablePredicate#b (FailablePredicate,FailablePredicate,Object)}.
     *
     * @param first
     *        to test.
     * @param second
     *        to test.
     * @param kind
     *        operation to perform.
     */
    public PredicateCombiner(final FailablePredicate first, final FailablePredicate second, final int kind)
    {
        super();
        // Stored without checks. Any object may be tested, because the value is passed on as a
        // plain Object.
        _kind = kind;
        _first = first;
        _second = second;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object t) throws Throwable
    {
        // Kind 0 calls e; every other kind calls b. Both branches pass first, second and the
        // tested value unchanged.
        switch (_kind)
        {
            case 0:
                return FailablePredicate.e(_first, _second, t);
            default:
                return FailablePredicate.b(_first, _second, t);
        }
    }
}
