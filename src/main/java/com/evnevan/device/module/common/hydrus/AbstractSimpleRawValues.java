/*
 * Helpers for device subclasses that convert between raw RAM integers and decimal values, and that
 * encode a leak-detection threshold. The two conversion methods apply the same scaling in opposite
 * directions, so a value read with given parameters can be written back with the same ones.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterValidationException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public abstract class AbstractSimpleRawValues {

    /**
     * Divides the raw value by 10^decadeScalingFactor and by the decimal-point factor. For
     * example, input 123456 with position 3, decade 0, no split and sub-unit 0 gives 123456 / 1 /
     * 1000 = 123.456.
     */
    protected final DmNumber calculateValueFromRam(Long inputValue, BigInteger decimalPointPosition, int decadeScalingFactor,
                                                   int subUnit, boolean splitValueModifier) {
        double decadeFactor = Math.pow(10, decadeScalingFactor);
        // With splitValueModifier the exponent is lowered by 6, so position 3 gives 10^-3 and the
        // raw value is multiplied by 1000 instead of divided.
        double decimalPointFactor = splitValueModifier ? Math.pow(10, (decimalPointPosition.doubleValue() - 6))
                                                       : Math.pow(10, decimalPointPosition.doubleValue());
        double tmpResult = (inputValue.doubleValue() / decadeFactor / decimalPointFactor);
        // With sub-unit 0 the result is taken modulo 10^(8 - position), keeping only the digits
        // below that power; with position 3, 123.456 % 100000 stays 123.456.
        double result = subUnit == 0 ? tmpResult % Math.pow(10, (8 - decimalPointPosition.intValue())) : tmpResult;
        return new DmNumber(result, (decimalPointPosition.intValue() + subUnit), decimalPointPosition.intValue() + subUnit, false, RoundingMode.DOWN);
    }

    protected final HexString calculateRamFromValue(DmNumber valueToWrite, BigInteger decimalPointPosition,
                                                    int decadeScalingFactor, boolean splitValueModifier, HexString tmpHexString) {
        double decadeFactor = Math.pow(10, decadeScalingFactor);
        double decimalPointFactor = splitValueModifier ? Math.pow(10, (decimalPointPosition.doubleValue() - 6))
                                                       : Math.pow(10, decimalPointPosition.doubleValue());

        // Multiplies by the same two factors that the read path divides by, and longValue() drops
        // any fraction, so 123.456 at position 3 becomes 123456.
        long value = valueToWrite.getValueHighprecision()
                .multiply(BigDecimal.valueOf(decimalPointFactor)).multiply(BigDecimal.valueOf(decadeFactor)).longValue();

        final HexString hexString = new HexString(tmpHexString);
        hexString.setTypeA(value, false);

        return hexString;
    }

    /**
     * Turns a leak amount into 15 * leak * 1000000 / 60, truncated to an int, then divides it by
     * the sensitivity step of 8, 80 or 800. Example: leak 0.001 at sensitivity 1 gives 250, and
     * 250 / 80 = 3.125 is cut to 3, giving hex "3".
     */
    protected HexString setLeakDetectionWaterThreshold(Double leakageOfWater, int sensitivity)
            throws ParameterValidationException {
        double sensitivityStep = 0;
        double value = 0;
        switch (sensitivity) {
        case 0: // high sens.
            sensitivityStep = 8;
            value = (int) (15 * leakageOfWater * 1000000 / 60);
            // A value below the step would give a quotient of 0, so it is rejected as out of
            // range.
            if (value < sensitivityStep) {
                throw new ParameterValidationException(EnumParameterErrorMessage.VALUE_OUT_OF_RANGE, leakageOfWater, sensitivity);
            }
            break;
        case 1: // normal sens.
            sensitivityStep = 80;
            value = (int) (15 * leakageOfWater * 1000000 / 60);
            if (value < sensitivityStep) {
                throw new ParameterValidationException(EnumParameterErrorMessage.VALUE_OUT_OF_RANGE, leakageOfWater, sensitivity);
            }
            break;
        case 2: // low sens.
            sensitivityStep = 800;
            value = (int) (15 * leakageOfWater * 1000000 / 60);
            if (value < sensitivityStep) {
                throw new ParameterValidationException(EnumParameterErrorMessage.VALUE_OUT_OF_RANGE, leakageOfWater, sensitivity);
            }
            break;
        default:
            // Only sensitivities 0, 1 and 2 are accepted.
            throw new ParameterUnknownValueException(sensitivity);
        }

        return new HexString(Integer.toHexString((int) (value / sensitivityStep)));
    }

}
