package function.adapters;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * Adapter wrapping {@link FailableDoubleUnaryOperator#b(double)} or {@link FailableDoubleUnaryOperator#c(double)}.
 */
public final class DoubleUnaryBuiltin implements FailableDoubleUnaryOperator
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableDoubleUnaryOperator#b(double)} or {@link FailableDoubleUnaryOperator#c(double)} adapter.
     *
     * @param kind
     *        operation to perform.
     */
    public DoubleUnaryBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final double applyAsDouble(final double d) throws Throwable
    {
        // Only kind 0 calls b; 1 and any other value call c. The operand, including NaN or
        // infinity, is passed through unchanged.
        switch (_kind)
        {
            case 0:
                return FailableDoubleUnaryOperator.b(d);
            default:
                return FailableDoubleUnaryOperator.c(d);
        }
    }
}
