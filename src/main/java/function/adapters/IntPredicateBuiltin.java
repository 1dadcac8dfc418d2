package function.adapters;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * Adapter wrapping {@link FailableIntPredicate#b(int)} or
 * {@link FailableIntPredicate#a(int)}.
 */
public final class IntPredicateBuiltin implements FailableIntPredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableIntPredicate#a(int)} or {@link FailableIntPredicate#b(int)} adapter.
     *
     * @param kind
     *        operation to perform.
     */
    public IntPredicateBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final int t) throws Throwable
    {
        // Case 1 shares the default branch, so 1 and every value other than 0 call b. Only 0 calls
        // a, whatever order the labels appear in.
        switch (_kind)
        {
            case 1:
            default:
                return FailableIntPredicate.b(t);
            case 0:
                return FailableIntPredicate.a(t);
        }
    }
}
