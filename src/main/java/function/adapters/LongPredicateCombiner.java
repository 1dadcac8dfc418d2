package function.adapters;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Adapter wrapping {@link FailableLongPredicate#e (FailableLongPredicate,FailableLongPredicate,long)} or
 * {@link FailableLongPredicate#b (FailableLongPredicate,FailableLongPredicate,long)}.
 */
public final class LongPredicateCombiner implements FailableLongPredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First predicate to apply.
     */
    private final FailableLongPredicate _first;
    /**
     * Second predicate to apply.
     */
    private final FailableLongPredicate _second;

    /**
     * Creates a new {@link LongPredicateCombiner} for {@link FailableLongPredicate#e (FailableLongPredicate,FailableLongPredicate,long)} or
     * {@link FailableLongPredicate#b (FailableLongPredicate,FailableLongPredicate,long)}.
     *
     * @param first  predicate to test.
     * @param second predicate to test.
     * @param kind operation to perform.
     */
    public LongPredicateCombiner(final FailableLongPredicate first, final FailableLongPredicate second, final int kind)
    {
        super();
        // Both predicates are stored as given and passed by position, first then second, on every
        // test.
        _kind = kind;
        _first = first;
        _second = second;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final long t) throws Throwable
    {
        // Kind 0 calls e and any other kind calls b. No kind value is rejected, so unknown values
        // take the b branch without any error.
        switch (_kind)
        {
            case 0:
                return FailableLongPredicate.e(_first, _second, t);
            default:
                return FailableLongPredicate.b(_first, _second, t);
        }
    }
}
