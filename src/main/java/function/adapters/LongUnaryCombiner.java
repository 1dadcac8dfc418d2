package function.adapters;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * Adapter wrapping {@link FailableLongUnaryOperator#b (FailableLongUnaryOperator,FailableLongUnaryOperator,long)} or
 * {@link FailableLongUnaryOperator#a (FailableLongUnaryOperator,FailableLongUnaryOperator,long)}.
 */
public final class LongUnaryCombiner implements FailableLongUnaryOperator
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First operation to apply.
     */
    private final FailableLongUnaryOperator _first;
    /**
     * Second operation to apply.
     */
    private final FailableLongUnaryOperator _second;

    /**
     * Creates a new {@link LongUnaryCombiner} for
     * {@link FailableLongUnaryOperator#b (FailableLongUnaryOperator,FailableLongUnaryOperator,long)} or
     * {@link FailableLongUnaryOperator#a (FailableLongUnaryOperator,FailableLongUnaryOperator,long)}.
     *
     * @param first operation to apply.
     * @param second operation to apply.
     * @param kind operation to perform.
     */
    public LongUnaryCombiner(final FailableLongUnaryOperator first, final FailableLongUnaryOperator second, final int kind)
    {
        super();
        // All three fields are final and set once here, so every call sees the same operators and
        // kind.
        _kind = kind;
        _first = first;
        _second = second;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final long applyAsLong(final long operand) throws Throwable
    {
        // Kind 0 calls b and any other value calls a, each with first, second and the operand in
        // that order.
        switch (_kind)
        {
            case 0:
                return FailableLongUnaryOperator.b(_first, _second, operand);
            default:
                return FailableLongUnaryOperator.a(_first, _second, operand);
        }
    }
}
