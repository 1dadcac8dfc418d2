package function.adapters;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

/**
 * Adapter wrapping {@link FailableIntUnaryOperator#a(int)} or
 * {@link FailableIntUnaryOperator#b(int)}.
 */
public final class IntUnaryBuiltin implements FailableIntUnaryOperator
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableIntUnaryOperator#a(int)} or
     * {@link FailableIntUnaryOperator#b(int)} adapter.
     *
     * @param kind
     *        operation to perform.
     */
    public IntUnaryBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int applyAsInt(final int operand) throws Throwable
    {
        // Only kind 0 reaches a. 1, negatives and any other value fall to b, so a mistyped kind
        // picks b instead of failing.
        switch (_kind)
        {
            case 0:
                return FailableIntUnaryOperator.a(operand);
            default:
                return FailableIntUnaryOperator.b(operand);
        }
    }
}
