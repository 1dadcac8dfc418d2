/*
 * Turns raw device integers into scaled decimal numbers and turns numeric unit codes into
 * measurement units. Each number method multiplies the raw value by ten to the power of minus the
 * decimal count, so the integer carries an implied decimal point, and rounds HALF_UP. The unit
 * methods map a code to a unit and throw ParameterUnknownValueException for any code outside their
 * table.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.math.RoundingMode;

import javax.measure.Unit;
import javax.measure.quantity.Volume;

import tec.uom.se.unit.Units;

public final class CommonValueToStringConverter {
    private CommonValueToStringConverter() {
    }

    /**
     * The Long is unboxed, so a null value throws NullPointerException; for example, 12345 with
     * decimals 3 gives 12345 × 10^-3 = 12.345.
     */
    public static DmNumber getFlowRateAsNumber(final Long value, final int decimals) {
        return new DmNumber(value * Math.pow(10, (decimals * -1d)), decimals, decimals, false, RoundingMode.HALF_UP);
    }

    /**
     * Codes 0 to 14 form five groups of three: cubic metre, litre, US gallon, imperial gallon and
     * cubic feet, each divided by second, minute and hour in that order, so code 7 is US gallons
     * per minute.
     */
    public static Unit<?> getFlowRateUnitAsUnit(final int typeCeinheid) throws ParameterUnknownValueException {
        switch (typeCeinheid) {
            case 0:
                return Units.CUBIC_METRE.divide(Units.SECOND);
            case 1:
                return Units.CUBIC_METRE.divide(Units.MINUTE);
            case 2:
                return Units.CUBIC_METRE.divide(Units.HOUR);
            case 3:
                return Units.LITRE.divide(Units.SECOND);
            case 4:
                return Units.LITRE.divide(Units.MINUTE);
            case 5:
                return Units.LITRE.divide(Units.HOUR);
            case 6:
                return AdvUnits.US_GALLON.divide(Units.SECOND);
            case 7:
                return AdvUnits.US_GALLON.divide(Units.MINUTE);
            case 8:
                return AdvUnits.US_GALLON.divide(Units.HOUR);
            case 9:
                return AdvUnits.IMP_GALLON.divide(Units.SECOND);
            case 10:
                return AdvUnits.IMP_GALLON.divide(Units.MINUTE);
            case 11:
                return AdvUnits.IMP_GALLON.divide(Units.HOUR);
            case 12:
                return AdvUnits.CUBIC_FEET.divide(Units.SECOND);
            case 13:
                return AdvUnits.CUBIC_FEET.divide(Units.MINUTE);
            case 14:
                return AdvUnits.CUBIC_FEET.divide(Units.HOUR);
            default:
                throw new ParameterUnknownValueException(typeCeinheid);
        }
    }

    public static DmNumber getBacterialRiscCountAsNumber(final double value, final int decimals) {
        return new DmNumber(value * Math.pow(10, (decimals * -1d)), decimals, decimals, false, RoundingMode.HALF_UP);
    }

    public static DmNumber getVolumeAsNumber(final double value, final int decimals) {
        return new DmNumber(value * Math.pow(10, (decimals * -1d)), decimals, decimals, false, RoundingMode.HALF_UP);
    }

    /**
     * This code order differs from the flow-rate groups: here 1 is cubic feet and 4 is litre, so
     * the two tables cannot share codes.
     */
    public static Unit<Volume> getVolumeUnitAsUnit(final int typeCeinheit) throws ParameterUnknownValueException {
        switch (typeCeinheit) {
            case 0:
                return Units.CUBIC_METRE;
            case 1:
                return AdvUnits.CUBIC_FEET;
            case 2:
                return AdvUnits.US_GALLON;
            case 3:
                return AdvUnits.IMP_GALLON;
            case 4:
                return Units.LITRE;
            default:
                throw new ParameterUnknownValueException(typeCeinheit);
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    public static DmNumber getTemperatureAsNumber(final double value) {
        // The scale is fixed at one decimal, so a raw 215 becomes 21.5.
        return new DmNumber(value * Math.pow(10, -1), 1, 1, false, RoundingMode.HALF_UP);
    }
}
