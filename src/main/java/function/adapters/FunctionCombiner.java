package function.adapters;

import org.apache.commons.lang3.function.FailableFunction;

/**
 * Adapter wrapping {@link FailableFunction#b (FailableFunction,FailableFunction,Object)} or
 * {@link FailableFunction#c (FailableFunction,FailableFunction,Object)}.
 */
public final class FunctionCombiner implements FailableFunction
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First operator to apply.
     */
    private final FailableFunction _first;
    /**
     * Second operator to apply.
     */
    private final FailableFunction _second;

    /**
     * Creates a new {@link FunctionCombiner} for {@link FailableFunction#b (FailableFunction,FailableFunction,Object)} or
     * {@link FailableFunction#c (FailableFunction,FailableFunction,Object)}.
     *
     * @param first
     *        operator to apply.
     * @param second
     *        operator to apply.
     * @param kind
     *        operation to perform.
     */
    public FunctionCombiner(final FailableFunction first, final FailableFunction second, final int kind)
    {
        super();
        _kind = kind;
        // Both functions are stored as given and handed on by position on every call.
        _first = first;
        _second = second;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object apply(final Object t) throws Throwable
    {
        // Kind 0 calls b; every other value calls c. The input is passed on unchanged as a plain
        // Object.
        switch (_kind)
        {
            case 0:
                return FailableFunction.b(_first, _second, t);
            default:
                return FailableFunction.c(_first, _second, t);
        }
    }
}
