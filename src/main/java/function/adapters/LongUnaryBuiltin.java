package function.adapters;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * Adapter wrapping {@link FailableLongUnaryOperator#d(long)} or {@link FailableLongUnaryOperator#c(long)}.
 */
public final class LongUnaryBuiltin implements FailableLongUnaryOperator
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * Creates a new {@link FailableLongUnaryOperator#d(long)} or {@link FailableLongUnaryOperator#c(long)} adapter.
     *
     * @param kind Type of operation to perform.
     */
    public LongUnaryBuiltin(final int kind)
    {
        super();
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final long applyAsLong(final long operand) throws Throwable
    {
        // Only kind 0 reaches d; every other int, not just 1, reaches c. The kind is final, so the
        // branch never changes for an instance.
        switch (_kind)
        {
            case 0:
                return FailableLongUnaryOperator.d(operand);
            default:
                return FailableLongUnaryOperator.c(operand);
        }
    }
}
