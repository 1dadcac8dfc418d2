package function.adapters;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * Adapter wrapping {@link FailableDoubleUnaryOperator#a (FailableDoubleUnaryOperator,FailableDoubleUnaryOperator,double)} or
 * {@link FailableDoubleUnaryOperator#d (FailableDoubleUnaryOperator,FailableDoubleUnaryOperator,double)}.
 */
public final class DoubleUnaryCombiner implements FailableDoubleUnaryOperator
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;
    /**
     * First operator to apply.
     */
    private final FailableDoubleUnaryOperator _first;
    /**
     * Second operator to apply.
     */
    private final FailableDoubleUnaryOperator _second;

    /**
     * Creates a new {@link DoubleUnaryCombiner} for {@link FailableDoubleUnaryOperator#a(FailableDoubleUnaryOperator, FailableDoubleUnaryOperator, double)} or
     * {@link FailableDoubleUnaryOperator#d(FailableDoubleUnaryOperator, FailableDoubleUnaryOperator, double)}.
     *
     * @param first
     *        operator to apply.
     * @param second
     *        operator to apply.
     * @param kind
     *        operation to perform.
     */
    public DoubleUnaryCombiner(final FailableDoubleUnaryOperator first, final FailableDoubleUnaryOperator second, final int kind)
    {
        super();
        _first = first;
        _second = second;
        // The order of these assignments does not matter: all three fields are final and set
        // before the constructor returns.
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final double applyAsDouble(final double d) throws Throwable
    {
        // Kind 0 calls a; any other value calls d. Both operators and the operand are passed in
        // the same order on every call.
        switch (_kind)
        {
            case 0:
                return FailableDoubleUnaryOperator.a(_first, _second, d);
            default:
                return FailableDoubleUnaryOperator.d(_first, _second, d);
        }
    }
}
