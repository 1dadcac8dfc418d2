package function.adapters;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * Adapter wrapping {@link FailablePredicate#c} or {@link FailablePredicate#a}.
 */
public final class PredicateBuiltin implements FailablePredicate
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailablePredicate#c} or {@link FailablePredicate#a} adapter.
     *
     * @param kind
     *        operation to perform.
     */
    public PredicateBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object t) throws Throwable
    {
        // Kind 0 calls c and all other values call a. The argument is handed on unchanged,
        // including null.
        switch (_kind)
        {
            case 0:
                return FailablePredicate.c(t);
            default:
                return FailablePredicate.a(t);
        }
    }
}
