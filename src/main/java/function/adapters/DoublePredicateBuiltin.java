package function.adapters;

import org.apache.commons.lang3.function.FailableDoublePredicate;

/**
 * Adapter wrapping {@link FailableDoublePredicate#e(double)} or
 * {@link FailableDoublePredicate#a(double)}.
 */
public final class DoublePredicateBuiltin implements FailableDoublePredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableDoublePredicate#e(double)} or
     * {@link FailableDoublePredicate#a(double)} adapter.
     *
     * @param kind
     *        type of operation to perform.
     */
    public DoublePredicateBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final double t) throws Throwable
    {
        // Case 1 shares the default branch, so only kind 0 calls a. 1 and every other value call
        // e, whatever order the labels appear in.
        switch (_kind)
        {
            case 1:
            default:
                return FailableDoublePredicate.e(t);
            case 0:
                return FailableDoublePredicate.a(t);
        }
    }
}
