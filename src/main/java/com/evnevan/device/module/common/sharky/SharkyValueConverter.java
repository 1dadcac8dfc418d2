/*
 * Turns raw register readings into scaled numbers and measurement units. Most methods look up a
 * parameter key through a SharkyUnitRamParam and read that variable from the IReadonlyRamData.
 * They then use its type B value as a power-of-ten divisor or its type C value as a unit code. The
 * pulse-input methods instead take a mode byte directly, extract bit fields from it and hand the
 * unit lookup to SharkyUnitFinder. The tariff methods share one low-nibble mode switch that routes
 * to the energy, volume or operating-time paths.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.math.RoundingMode;

import javax.measure.Unit;

import tec.uom.se.unit.Units;

public final class SharkyValueConverter {
	
    /**
     * Only static helpers; no instances are created.
     */
    private SharkyValueConverter() {
    }
    
    public static <E extends IEnumParameters> DmNumber getEnergyAsNumber(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param, double value) {
        // The KOMMAE type B value is an exponent, and the value is divided by ten to that power:
        // for koemma 3 a raw 12345 becomes 12.345. The same exponent goes in as the second and
        // third DmNumber arguments, with HALF_UP rounding.
        final int koemma = ramData.getRamVariableValue(param.getParamKOMMAE()).getTypeB(false).intValue();
        final double numberEnergy = Math.pow(10.0, -1 * koemma) * value;

        return new DmNumber(Double.valueOf(numberEnergy), koemma, koemma, false, RoundingMode.HALF_UP);
    }

    /**
     * Ermittelt die Einheit des Zählwerks bezogen auf die Energie
     * @throws ParameterUnknownValueException
     */
    public static <E extends IEnumParameters> Unit<?> getEnergyUnitAsUnit(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param) throws ParameterUnknownValueException {
        // The ZCEINH type C value is resolved by getUnit, so any code outside 0 to 4 throws
        // ParameterUnknownValueException.
        final int unit = ramData.getRamVariableValue(param.getParamZCEINH()).getTypeC(false).intValue();
        return getUnit(unit);
    }

	public static <E extends IEnumParameters> DmNumber getFlowRateAsNumber(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param, double value) {
		// Same scaling as getEnergyAsNumber, but with the KOMMAQ exponent.
		final int koemma = ramData.getRamVariableValue(param.getParamKOMMAQ()).getTypeB(false).intValue();
        final double numberFlow = Math.pow(10.0, -1 * koemma) * value;

        return new DmNumber(Double.valueOf(numberFlow), koemma, koemma, false, RoundingMode.HALF_UP);
	}

    /**
     * Ermittelt die Einheit des Zählwerks bezogen auf den Durchfluss
     */
	public static <E extends IEnumParameters> Unit<?> getFlowRateUnitAsUnit(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param) {
		final int unit = ramData.getRamVariableValue(param.getParamUNITVG()).getTypeC(false).intValue();
        // Only code 0 selects cubic metres per hour; every other code, not just 1, selects US
        // gallons per minute. getVolumeUnitAsUnit reads the same UNITVG parameter, so flow and
        // volume units always switch together.
        return unit == 0 ? Units.CUBIC_METRE.divide(Units.HOUR) : AdvUnits.US_GALLON.divide(Units.MINUTE);
	}
	
	public static <E extends IEnumParameters> DmNumber getPowerAsNumber(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param, double value) {
		// Scaled by the KOMMAP exponent, as in getEnergyAsNumber.
		final int koemma = ramData.getRamVariableValue(param.getParamKOMMAP()).getTypeB(false).intValue();
        final double numberPower = Math.pow(10.0, -1 * koemma) * value;

        return new DmNumber(Double.valueOf(numberPower), koemma, koemma, false, RoundingMode.HALF_UP);
	}
	
    /**
     * Ermittelt die PumpUnit der AKTUELLLEISTUNG-Wertedarstellung.
     */
	public static <E extends IEnumParameters> Unit<?> getPowerUnitAsUnit(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param) {
		final int pumpUnit = ramData.getRamVariableValue(param.getParamPUMBTU()).getTypeC(false).intValue();
		// Code 0 gives kilowatts; any other code gives a million BTU per hour.
		return pumpUnit == 0 ? Units.WATT.multiply(1000.0) : AdvUnits.BTU.multiply(1_000_000.0).divide(Units.HOUR);
	}
	
	/**
	 * Liefert den Messwert des Eingangs 1 bzw. 2
	 */
	public static DmNumber getPulsInAsNumber(double value, int inputModeNum) {
		// Bits 2 and 3 of the mode give an exponent from 0 to 3. For mode 0x0C the exponent is 3
		// and a value of 500 becomes 0.5, while mode 0x06 gives exponent 1.
		final int inputMode = (inputModeNum & 0x0C) >> 2;
        final double number = Math.pow(10.0, -inputMode) * value;

        return new DmNumber(Double.valueOf(number), inputMode, inputMode, false, RoundingMode.HALF_UP);
	}
	
    /**
     * Ermittelt die Dimension des Punkt/Impuls-Eingangs.
     */
	public static SemanticValueMBus.EnumDescription getUnitPulsInDimension(int inputModeEE) {
		// Bits 4 to 6 form a unit code from 0 to 7; 0x35, for example, yields 3.
		final int unit = (inputModeEE & 0x70) >> 4;
		return SharkyUnitFinder.getUnitPulsInDimension(unit);		
	}
	
    /**
     * Ermittelt die Einheit des Punkt/Impuls-Eingangs.
     */
	public static Unit<?> getPulsInUnitAsUnit(int inputModeEE) {
		// Uses the same bit extraction as getUnitPulsInDimension, which keeps unit and dimension
		// paired for one mode byte.
		final int unit = (inputModeEE & 0x70) >> 4;
		return SharkyUnitFinder.getUnitPulsIn(unit);		
	}
	
    /**
     * M-Bus: Ermittlung der Größe für die Tarife 1-4
     */
	public static <E extends IEnumParameters> DmNumber getTariffAsNumber(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param, final Double ramValue, final int tarValue) {
		// Only the low nibble selects the mode, so tarValue 0x2C gives 12 and takes the volume
		// path. Modes 0 to 7 scale as energy, 8 keeps the raw value with scale 0, 12 and 14 scale
		// as volume, and 9 to 11, 13 and 15 throw. getTariffDimension and getTariffUnitAsUnit use
		// the same mode sets, so all three must change together.
		final int mode = tarValue & 0x0F;
		
		switch (mode) {
		case 0:
        case 1:	
        case 2:	
        case 3:
        case 4:	
        case 5:	
        case 6:	
        case 7:
            // ramValue is unboxed here, so a null ramValue throws NullPointerException on the
            // energy and volume paths.
            return getEnergyAsNumber(ramData, param, ramValue);
        case 12:
        case 14:
            return getVolumeAsNumber(ramData, param, ramValue);
        case 8:
            return new DmNumber(ramValue, 0);
        default :
        	throw new ParameterUnknownValueException(mode);
		}
	}
	
    /**
     * Ermittlung der (M-Bus)-Dimension für die Tarife 1-4.
     */
	public static SemanticValueMBus.EnumDescription getTariffDimension(final int tarValue) throws ParameterUnknownValueException {
		final int mode = tarValue & 0x0F;
		
		switch (mode) {
		case 0:
        case 1:	
        case 2:	
        case 3:
        case 4:	
        case 5:
        case 6:	
        case 7:
			return SemanticValueMBus.EnumDescription.ENERGY;
		case 8:
			return SemanticValueMBus.EnumDescription.OPERATING_TIME;
		case 12:
		case 14:
			return SemanticValueMBus.EnumDescription.VOLUME;
        default :
        	throw new ParameterUnknownValueException(mode);
		}
	}
	
    /**
     * M-Bus: Ermittlung der Einheit für die Tarife 1-4.
     */
	public static <E extends IEnumParameters> Unit<?> getTariffUnitAsUnit(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param, int tarValue) {
		final int mode = tarValue & 0x0F;
		
		switch (mode) {
		case 0:
        case 1:	
        case 2:	
        case 3:
        case 4:	
        case 5:	
        case 6:	
        case 7:
			return getEnergyUnitAsUnit(ramData, param);
		case 8:
			// Mode 8 is reported in hours, which matches OPERATING_TIME in getTariffDimension.
			return Units.HOUR;
		case 12:
		case 14:
			return getVolumeUnitAsUnit(ramData, param);
        default :
        	throw new ParameterUnknownValueException(mode);
		}
	}
	
	public static DmNumber getTemperatureAsNumber(double value) {
		// The scale is fixed at one decimal place and does not depend on RAM data: a raw 215
		// becomes 21.5.
		final double number = Math.pow(10.0, -1.0) * value;
        return new DmNumber(Double.valueOf(number), 1, 1, false, RoundingMode.HALF_UP);
	}

    /**
     * Ermittelt die Einheit des Zählwerks bezogen auf die Temperatur
     */
	public static <E extends IEnumParameters> Unit<?> getTemperatureUnitAsUnit(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param) {
		final int unit = ramData.getRamVariableValue(param.getParamTEMPUF()).getTypeC(false).intValue();
        // Only code 0 means Celsius; any other code gives Fahrenheit.
        return unit == 0 ? Units.CELSIUS : AdvUnits.FAHRENHEIT;
	}

    /**
     * Maps energy unit codes 0 to 4 to kWh, GJ, million BTU, giga-calorie and MWh; any other code
     * throws ParameterUnknownValueException.
     */
    public static Unit<?> getUnit(int unit) {
    	switch (unit) {
    	case 0:
    		return Units.WATT.multiply(1000L).multiply(Units.HOUR);
    	case 1:
    		return Units.JOULE.multiply(1_000_000_000L);
    	case 2:
    		return AdvUnits.BTU.multiply(1_000_000L);
    	case 3: 
    		return AdvUnits.CALORIE.multiply(1_000_000_000L);
    	case 4:
    		return Units.WATT.multiply(1_000_000L).multiply(Units.HOUR);
    	default:
    		throw new ParameterUnknownValueException(unit);
    	}
    }

    public static <E extends IEnumParameters> Unit<?> getVolumeUnitAsUnit(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param) {
        final int unit = ramData.getRamVariableValue(param.getParamUNITVG()).getTypeC(false).intValue();
    	// Code 0 means cubic metres and any other code means US gallons; the flow unit reads the
    	// same UNITVG parameter.
    	return unit == 0 ? Units.CUBIC_METRE : AdvUnits.US_GALLON;
    }

	public static <E extends IEnumParameters> DmNumber getVolumeAsNumber(IReadonlyRamData<E> ramData, SharkyUnitRamParam<E> param, double value) {
        // Scaled by the KOMMAV exponent; getTariffAsNumber also routes modes 12 and 14 here.
        final int koemma = ramData.getRamVariableValue(param.getParamKOMMAV()).getTypeB(false).intValue();
        final double numberVolume = Math.pow(10.0, -1 * koemma) * value;

        return new DmNumber(Double.valueOf(numberVolume), koemma, koemma, false, RoundingMode.HALF_UP);
	}
    
}
