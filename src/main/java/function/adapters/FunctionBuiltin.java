package function.adapters;

import org.apache.commons.lang3.function.FailableFunction;

/**
 * Adapter wrapping {@link FailableFunction#d(Object)} or {@link FailableFunction#a(Object)}.
 */
public final class FunctionBuiltin implements FailableFunction
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableFunction#d(Object)} or {@link FailableFunction#a(Object)} adapter.
     *
     * @param kind
     *        operation to perform.
     */
    public FunctionBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object apply(final Object t) throws Throwable
    {
        // Case 1 shares the default branch, so only kind 0 calls a. Every other value calls d,
        // whatever order the labels appear in.
        switch (_kind)
        {
            case 1:
            default:
                return FailableFunction.d(t);
            case 0:
                return FailableFunction.a(t);
        }
    }
}
