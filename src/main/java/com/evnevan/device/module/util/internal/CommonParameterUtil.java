package com.evnevan.device.module.util.internal;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.types.EnumHardwareVariant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * The Class CommonParameterUtil.
 */
public final class CommonParameterUtil {

	/**
	 * Gets the fixed number value.
	 * 
	 * @param <E>
	 *            the element type
	 * 
	 * @param genericRamData
	 *            the generic ram data
	 * @param dmNumberParameter
	 *            the dm number parameter
	 * @param decimalPlaceLengthParameter
	 *            the decimal place length parameter
	 * 
	 * @return the dm number
	 */
	public final <E extends IEnumParameters> DmNumber getFixedNumberValue(
			IGenericRamData<E > genericRamData, E dmNumberParameter,
			E decimalPlaceLengthParameter) {
		// The number of decimal places is itself read from a second RAM variable.
		final int decimalPlaceLength = genericRamData.getRamVariableValue(
				decimalPlaceLengthParameter).getTypeC(false).intValue();

		return this.getFixedNumberValue(genericRamData, dmNumberParameter,
				decimalPlaceLength);
	}

	/**
	 * Gets the fixed number value.
	 * 
	 * @param <E>
	 *            the element type
	 * 
	 * @param genericRamData
	 *            the generic ram data
	 * @param ramVariable
	 *            the ram variable
	 * @param decimalPlaceLength
	 *            the decimal place length
	 * 
	 * @return the dm number
	 */
	public final <E extends IEnumParameters> DmNumber getFixedNumberValue(
			IGenericRamData<E> genericRamData, E ramVariable,
			int decimalPlaceLength) {
		// The decimal place count also serves as the number of fractional digits kept.
		return this.getFixedNumberValue(genericRamData, ramVariable,
				decimalPlaceLength, decimalPlaceLength);
	}

	/**
	 * Gets the fixed number value.
	 *
	 * @param <E>
	 *            the element type
	 * @param genericRamData
	 *            the generic ram data
	 * @param ramVariable
	 *            the ram variable
	 * @param decimalPlaceLength
	 *            the decimal place length
	 * @param fractionalDigits
	 *            the fractional digits
	 * @return the fixed number value
	 */
	public final <E extends IEnumParameters> DmNumber getFixedNumberValue(
			IGenericRamData<E> genericRamData, E ramVariable,
			int decimalPlaceLength, int fractionalDigits) {
		final HexString hexString = genericRamData
				.getRamVariableValue(ramVariable);
		// Only plain decimal digits are accepted. An empty value or one with hex letters gives a
		// NaN number, which setNumberIfValid later treats as inactive.
		if (!hexString.getString().matches("[0-9]+")) {
			return new DmNumber(Double.NaN, 0);
		}

		final BigInteger value = hexString.getTypeABig(false);

		final BigDecimal valueInBigDecimal = new BigDecimal(value);

		BigDecimal newValue;

		// A negative place count scales the value up and a positive one scales it down. For
		// example, 12345 with 2 gives 123.45, and with -2 it gives 1234500. Dividing by a power of
		// ten always terminates, so divide() without a scale cannot throw here.
		if (decimalPlaceLength < 0) {
			newValue = valueInBigDecimal.multiply(BigDecimal.TEN
					.pow(decimalPlaceLength * -1));
		} else {
			newValue = valueInBigDecimal.divide(BigDecimal.TEN
					.pow(decimalPlaceLength));
		}

		// Digits beyond fractionalDigits are handled with RoundingMode.DOWN, i.e. toward zero.
		return new DmNumber(newValue, fractionalDigits, fractionalDigits,
				false, RoundingMode.DOWN);
	}

	/**
	 * Checks if is target hardware variant.
	 *
	 * @param hardwareVariants
	 *            the hardware variants
	 * @param variant
	 *            the variant
	 * @param mask
	 *            the mask
	 * @param matchingVariants
	 *            the matching variants
	 */
	private static void getMeterHardwareVariantCheck(
			final Set<EnumHardwareVariant> hardwareVariants,
			final int variant, final int mask,
			final EnumHardwareVariant... matchingVariants) {
		// A variant is added only when every bit of the mask is set. The masks used here are
		// single bits.
		final int targetComValue = (variant & mask);
		if (targetComValue == mask) {
			hardwareVariants.addAll(Arrays.asList(matchingVariants));
		}
	}

	/**
	 * Convert from celsius to fahrenheit.
	 *
	 * @param temperatureInCelsius
	 *            the temperature in celsius
	 * @return the double
	 */
	public final double convertCelsiusToFahrenheit(double temperatureInCelsius) {
		return (temperatureInCelsius * 1.8) + 32;
	}

	/**
	 * Convert temperature value from Fahrenheit to Celsius
	 *
	 * @param temperatureInFahrenheit
	 *            the temperature in fahrenheit
	 * @return the double
	 */
	public final double convertFahrenheitToCelsius(double temperatureInFahrenheit) {
		return (temperatureInFahrenheit - 32) / 1.8;
	}

	/**
	 * Gets the due date date value.
	 *
	 * @param hexString
	 *            the hex string
	 * @return the due date date value
	 */
	public final DatePoint getDueDateDateValue(final HexString hexString) {
		// An all-F value marks an unset due date and is reported as an invalid DatePoint instead
		// of being decoded.
		if ("FFFFFFFF".equals(hexString.toString())) {
			return DatePoint.createInvalid();
		}
		return hexString.getTypeF(false).getDate();
	}

	/**
	 * Parses the hardware variant.
	 *
	 * @param <E>
	 *            the element type
	 * @param genericRamData
	 *            the generic ram data
	 * @param ramVariable
	 *            the ram variable
	 * @return the list
	 */
	@Deprecated
	public final <E extends IEnumParameters> List<EnumHardwareVariant> parseHardwareVariant(
			IGenericRamData<E> genericRamData, E ramVariable) {
		HexString hexString = genericRamData.getRamVariableValue(ramVariable);
		// At least two bytes are needed. The first two bytes form the variant word, high byte
		// first.
		byte[] bytes = hexString.getByteArray();
		int variant = (bytes[0] << 8) | (bytes[1] & 0xff);

		// EnumSet returns the variants in enum declaration order, not in the order they are
		// checked below.
		final Set<EnumHardwareVariant> hardwareVariants = EnumSet
				.noneOf(EnumHardwareVariant.class);
		getMeterHardwareVariantCheck(hardwareVariants, variant, 1,
				EnumHardwareVariant.MBUS);
		getMeterHardwareVariantCheck(hardwareVariants, variant, 2,
				EnumHardwareVariant.US_ENCODER);
		getMeterHardwareVariantCheck(hardwareVariants, variant, 4,
				EnumHardwareVariant.LBUS);

		// Bit 8 marks a radio. Bit 512 then chooses the band, so 0x0209 gives MBUS and RADIO_434.
		if ((variant & 8) == 8) {
			if ((variant & 512) == 512) {
				hardwareVariants.add(EnumHardwareVariant.RADIO_434);
			} else {
				hardwareVariants.add(EnumHardwareVariant.RADIO_868);
			}
		}

		getMeterHardwareVariantCheck(hardwareVariants, variant, 16,
				EnumHardwareVariant.PULSE_OUTPUT_1);
		getMeterHardwareVariantCheck(hardwareVariants, variant, 32,
				EnumHardwareVariant.PULSE_OUTPUT_2);

		return Collections.unmodifiableList(new ArrayList<>(
				hardwareVariants));
	}
	
    public final IPrimitiveParameterValue setDateIfValid(IPrimitiveParameterValue parameter, DatePoint date){
		
		// An invalid date deactivates the parameter and leaves its previous value untouched.
		if (date.isInvalid()) {
			parameter.setActive(false);
		} else {
			parameter.setActive(true);
			parameter.setValue(date);
		}

		return parameter; 
	}
    
    public final IPrimitiveParameterValue setNumberIfValid(IPrimitiveParameterValue parameter, DmNumber number){
		
		// A null number, null value or NaN deactivates the parameter. NaN comes from
		// getFixedNumberValue when the raw value is not decimal.
		if (number == null || number.getValue() == null || number.getValue().isNaN()) {
			parameter.setActive(false);
		} else {
			parameter.setActive(true);
			parameter.setValue(number);
		}

		return parameter; 
	}

}
