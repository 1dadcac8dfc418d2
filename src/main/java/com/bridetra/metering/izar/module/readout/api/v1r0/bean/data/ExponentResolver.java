/*
 * Rescales numbers by a power of ten and narrows big results to primitive wrappers where that
 * loses nothing. scaleByPowerOfTen returns a Long, BigInteger or BigDecimal, or the input itself
 * when the exponent is zero. checkLongValueRange and checkDoubleValueRange narrow a BigInteger to
 * Long or a BigDecimal to Double when it fits and otherwise return the argument unchanged.
 * Everything is static and the constructor is private, so no state is shared.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import java.math.BigDecimal;
import java.math.BigInteger;

class ExponentResolver {

    private final static BigInteger LONG_MAX_VALUE = BigInteger.valueOf( Long.MAX_VALUE );

    private final static BigInteger LONG_MIN_VALUE = BigInteger.valueOf( Long.MIN_VALUE );

    /**
     * Magnitude bounds of a finite nonzero double; Double.MIN_VALUE is the smallest positive
     * subnormal, so values nearer zero than it stay BigDecimal.
     */
    private final static BigDecimal DOUBLE_MAX_POSITIVE_VALUE_RANGE = BigDecimal.valueOf( Double.MAX_VALUE );
    private final static BigDecimal DOUBLE_MIN_POSITIVE_VALUE_RANGE = BigDecimal.valueOf( Double.MIN_VALUE );
    private final static BigDecimal DOUBLE_MAX_NEGATIVE_VALUE_RANGE = BigDecimal.valueOf( -Double.MAX_VALUE );
    private final static BigDecimal DOUBLE_MIN_NEGATIVE_VALUE_RANGE = BigDecimal.valueOf( -Double.MIN_VALUE );

    /**
     * BigDecimal.valueOf goes through Double.toString, giving 1.7976931348623157E308, so this
     * holds the unscaled 17976931348623157 and caps the digits a value may carry to become a
     * Double.
     */
    private final static BigInteger LONG_MAX_VALUE_THAT_FITS_INTO_DOUBLE = BigDecimal.valueOf( Double.MAX_VALUE ).unscaledValue();

    private final static BigInteger LONG_MIN_VALUE_THAT_FITS_INTO_DOUBLE = BigDecimal.valueOf( -Double.MAX_VALUE ).unscaledValue();

    private ExponentResolver() {
    }

    /**
     * The value must not be null, since signum is called on it first.
     */
    public static Number checkDoubleValueRange( final BigDecimal value ) {
        Number result = value;

        if ( value.signum() == 1 ) {
            // Bounds are strict on both ends; 12.5 (unscaled 125) becomes Double 12.5, while
            // 0.12345678901234567890 keeps BigDecimal because its unscaled value exceeds the digit
            // cap.
            if ( DOUBLE_MIN_POSITIVE_VALUE_RANGE.compareTo( value ) < 0 && DOUBLE_MAX_POSITIVE_VALUE_RANGE.compareTo( value ) > 0 && LONG_MAX_VALUE_THAT_FITS_INTO_DOUBLE.compareTo( value.unscaledValue() ) >= 0 ) {
                result = Double.valueOf( value.doubleValue() );
            }
        }
        else if ( value.signum() == -1 ) {
            // Mirror of the positive case: strictly between -Double.MAX_VALUE and
            // -Double.MIN_VALUE, with unscaled value at least -17976931348623157.
            if ( DOUBLE_MIN_NEGATIVE_VALUE_RANGE.compareTo( value ) > 0 && DOUBLE_MAX_NEGATIVE_VALUE_RANGE.compareTo( value ) < 0 && LONG_MIN_VALUE_THAT_FITS_INTO_DOUBLE.compareTo( value.unscaledValue() ) <= 0 ) {
                result = Double.valueOf( value.doubleValue() );
            }
        }
        else {
            // Zero at any scale becomes Double 0.0.
            result = Double.valueOf( value.doubleValue() );
        }

        return result;
    }

    public static Number checkLongValueRange( final BigInteger value ) {
        Number result = value;
        // Inclusive bounds, so 2^63-1 becomes a Long while 2^63 stays BigInteger.
        if ( LONG_MAX_VALUE.compareTo( value ) >= 0 && LONG_MIN_VALUE.compareTo( value ) <= 0 ) {
            result = Long.valueOf( value.longValue() );
        }
        return result;
    }

    public static Number scaleByPowerOfTen( final Number value, final int exponent ) {
        if ( value == null ) {
            return null;
        }

        if ( exponent == 0 ) {
            /*
             * Optimize by not creating new values when the exponent is zero.
             */
            if ( value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long ) {
                // Integral wrappers widen to Long, so Integer 5 returns Long 5.
                return Long.valueOf( value.longValue() );
            }
            else if ( value instanceof Double || value instanceof Float ) {
                // Goes through the double's shortest decimal string, so Double 0.1 gives
                // BigDecimal 0.1, but Float 0.1f gives 0.10000000149011612.
                return BigDecimal.valueOf( value.doubleValue() );
            }
            else {
                // BigInteger, BigDecimal and other Number types come back as the same instance.
                return value;
            }
        }
        else if ( exponent > 0 ) {
            // The result is always a BigInteger even when small: Integer 7 with exponent 3 gives
            // 7000.
            if ( value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long ) {
                /*
                 * Reuse existing integer value, because multiplication of
                 * power-Of-Ten will not change the precision.
                 */
                return BigInteger.TEN.pow( exponent ).multiply( BigInteger.valueOf( value.longValue() ) );
            }
            else if ( value instanceof BigInteger ) {
                /*
                 * Reuse existing integer value, because multiplication of power-Of-Ten will not change the precision.
                 */
                return BigInteger.TEN.pow( exponent ).multiply( (BigInteger) value );
            }
            else if ( value instanceof BigDecimal ) {
                // Only the scale changes: 1.5 (unscaled 15, scale 1) with exponent 2 becomes
                // 1.5E+2 with scale -1.
                return ( (BigDecimal) value ).scaleByPowerOfTen( exponent );
            }
            else {
                return BigDecimal.valueOf( value.doubleValue() ).scaleByPowerOfTen( exponent );
            }
        }
        else {
            // A negative exponent always yields a BigDecimal; Long 1234 with exponent -2 gives
            // 12.34 (unscaled 1234, scale 2).
            BigDecimal bdValue;
            if ( value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long ) {
                bdValue = BigDecimal.valueOf( value.longValue() );
            }
            else if ( value instanceof BigInteger ) {
                bdValue = new BigDecimal( (BigInteger) value );
            }
            else if ( value instanceof BigDecimal ) {
                bdValue = (BigDecimal) value;
            }
            else {
                // NaN or infinite doubles make BigDecimal.valueOf throw NumberFormatException,
                // both here and in the positive-exponent branch.
                bdValue = BigDecimal.valueOf( value.doubleValue() );
            }
            return bdValue.scaleByPowerOfTen( exponent );
        }
    }
}
