package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

import javax.measure.Quantity;
import javax.measure.Unit;

import lombok.Getter;
import lombok.Setter;

import tec.uom.se.quantity.Quantities;

/**
 * Implementation if a measurement of a physical quantity, where the value is
 * represented by formated value, physical unit and additional exponent that
 * will be stored in {@link #precision}
 *
 * @param <Q> type of physical quantity
 * @param <S> type of processed measurement data
 */
public class MeasurementQuantity<Q extends Quantity<Q>, S extends ISemanticValue>
		extends AbstractMeasurementData<S> {

	/**
	 * Value of measurement
	 */
	@Getter
	@Setter
	private Number val;

	/**
	 * Unit of measurement
	 */
	@Getter
	@Setter
	private Unit<Q> unit;

	/**
	 * The number of fraction digits used by getFormatedValue as both minimum and maximum.
	 */
	private int precision;

	public MeasurementQuantity() {
		super(EnumDataType.QUANTITY);
	}

	public MeasurementQuantity(Number val, int exponent, Unit<Q> unit) {
		this();
		scaleValue(val, exponent, unit);
	}

	public MeasurementQuantity(long val, int exponent, Unit<Q> unit) {
		this();
		scaleValue(val, exponent, unit);
	}

	public MeasurementQuantity(double val, int exponent, Unit<Q> unit) {
		this();
		scaleValue(val, exponent, unit);
	}

	public MeasurementQuantity(BigInteger val, int exponent, Unit<Q> unit) {
		this();
		scaleValue(val, exponent, unit);
	}

	/**
	 * The precision is taken as given, not derived from the value.
	 */
	public MeasurementQuantity(Quantity<Q> newValue, int precision) {
		this();
		setValue(newValue);
		this.precision = precision;
	}

	public MeasurementQuantity(Quantity<Q> newValue, int precision, S semantic) {
		this(newValue, precision);
		setSemantic(semantic);
	}

	/**
	 * Determine precision: ExponentResolver.scaleByPowerOfTen method change
	 * number to another type when sometimes causing precision lose, so the
	 * actual precision of the given number is calculated here.
	 */
	private static int determinePrecision(final Number unScaledVal, final int exponent) {

		int precision = 0;
		int calculatedPrecision = 0;

		// Whole-number types and null have no fraction digits of their own. A negative exponent
		// gives -exponent digits, for example exponent -3 gives 3. A zero or positive exponent
		// gives 0.
		if (unScaledVal == null || unScaledVal instanceof Byte
				|| unScaledVal instanceof Short
				|| unScaledVal instanceof Integer
				|| unScaledVal instanceof Long
				|| unScaledVal instanceof BigInteger) {
			precision = 0;
			if (exponent < 0) {
				precision = -exponent;
			} else {
				return 0;
			}
		} else {
			// complex numbers
			if (unScaledVal instanceof BigDecimal) {
				BigDecimal bigDecimalVal = (BigDecimal) unScaledVal;
				// The scale is the number of fraction digits. For example, 22.430 has scale 3 and
				// precision 5.
				precision = bigDecimalVal.scale();
				calculatedPrecision = bigDecimalVal.precision();
				// value to BigDecimal from DmNumber
			} else if (unScaledVal instanceof DmNumber) {
				// The number's own valid digits decide the result. The precision of its double
				// value only matters if that count is negative.
				BigDecimal bigDecimalVal = BigDecimal.valueOf(unScaledVal
						.doubleValue());
				precision = ((DmNumber) unScaledVal).getValidDigits();
				calculatedPrecision = bigDecimalVal.precision();
			} else {
				// long, int, byte will never get to here
				// classes can be extended.. double, float, unspecified
				BigDecimal bigDecimalVal = BigDecimal.valueOf(unScaledVal
						.doubleValue());
				// BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1
				// gives scale 1 rather than a long binary expansion.
				precision = bigDecimalVal.scale();
				calculatedPrecision = bigDecimalVal.precision();
			}

		}
		// when scale has a negative value
		if (precision < 0) {
			// With a negative scale the digit count is stretched. For example, unscaled 12 with
			// scale -4 and precision 2 gives 4 + 2 - 1 = 5.
			return (precision * -1) + calculatedPrecision - 1;
		} else {
			return precision;
		}
	}

	/**
	 * Calculates Exponent scale.
	 */
	private void scaleValue(Number unScaledVal, final int exponent,
			Unit<Q> unit) {
		// The range check below may replace the scaled value, which is why precision can come from
		// either one.
		Number scaledVal = ExponentResolver.scaleByPowerOfTen(unScaledVal,
				exponent);
		Number checkedVal;

		// range correction for big values
		if (scaledVal instanceof BigInteger) {
			checkedVal = ExponentResolver
					.checkLongValueRange((BigInteger) scaledVal);
		} else if (scaledVal instanceof BigDecimal) {
			checkedVal = ExponentResolver
					.checkDoubleValueRange((BigDecimal) scaledVal);
		} else {
			checkedVal = scaledVal;
		}

		// a positive exponent takes the precision of the range-checked value,
		// otherwise the precision of the scaled value is used
		if (exponent > 0) {
			precision = determinePrecision(checkedVal, exponent);
		} else {
			precision = determinePrecision(scaledVal, exponent);
		}

		this.val = checkedVal;
		this.unit = unit;
	}

	public final Quantity<Q> getFormatedValue(Locale locale) {
		// The three-argument constructor uses precision as both minimum and maximum fraction
		// digits, with HALF_UP and no grouping.
		return Quantities.getQuantity(new QuantityNumber<Number>(val,
				precision, locale), unit);
	}

	/**
	 * Due precision like 22,43 can have values scaled by adapting decimal point
	 * as 2243, 224.3,22.43.
	 * 
	 * @return number of decimal points
	 */
	public int getPrecision() {
		return precision;
	}

	public final Quantity<Q> getValue() {
		// Returns null unless both value and unit are present.
		if (val != null && unit != null) {
			return Quantities.getQuantity(val, unit);
		}
		return null;
	}

	/**
	 * @param precision the precision to set
	 */
	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public final void setValue(final Quantity<Q> value) {
		// A null quantity clears value and unit but leaves precision as it was.
		if (value == null) {
			this.val = null;
			this.unit = null;
		} else {
			this.val = value.getValue();
			this.unit = value.getUnit();
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(30);
		sb.append("{ ");
		serializeToStr(sb);
		sb.append(",\tvalue=").append(val);

		// The unit symbol follows the value with no separator.
		sb.append(unit != null ? AdvUnits.FORMATTER.format(unit) : "");
		sb.append(",\tprecision=").append(getPrecision());
		sb.append(" }");
		return sb.toString();
	}
}
