package function.adapters;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

/**
 * Adapter wrapping {@link FailableIntUnaryOperator#d (FailableIntUnaryOperator,FailableIntUnaryOperator,int)} or
 * {@link FailableIntUnaryOperator#c (FailableIntUnaryOperator,FailableIntUnaryOperator,int)}.
 */
public final class IntUnaryCombiner implements FailableIntUnaryOperator
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First operator to apply.
     */
    private final FailableIntUnaryOperator _first;
    /**
     * Second operator to apply.
     */
    private final FailableIntUnaryOperator _second;

    /**
     * Creates a new {@link IntUnaryCombiner} for
     * {@link FailableIntUnaryOperator#d (FailableIntUnaryOperator,FailableIntUnaryOperator,int)} or
     * {@link FailableIntUnaryOperator#c (FailableIntUnaryOperator,FailableIntUnaryOperator,int)}.
     *
     * @param first
     *        operator to apply.
     * @param second
     *        operator to apply.
     * @param kind
     *        operator kind.
     */
    public IntUnaryCombiner(final FailableIntUnaryOperator first, final FailableIntUnaryOperator second, final int kind)
    {
        super();
        // Operators are kept in the order given. d and c receive them by position, so swapping
        // first and second at construction swaps them in the call.
        _kind = kind;
        _first = first;
        _second = second;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int applyAsInt(final int operand) throws Throwable
    {
        // Kind 0 calls d; any other kind calls c. No kind is rejected, so a wrong kind is never
        // caught here.
        switch (_kind)
        {
            case 0:
                return FailableIntUnaryOperator.d(_first, _second, operand);
            default:
                return FailableIntUnaryOperator.c(_first, _second, operand);
        }
    }
}
