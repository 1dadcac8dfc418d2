package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Represents a Number which combines a field value ({@link #value})
 * and a NumberFormat {@link #numberFormat} which provides formating
 * functionality with the correct count of decimal digits and a
 * localized decimal separator.
 * 
 * @param <T>
 *            type of value hold by this number
 */
@EqualsAndHashCode
public class QuantityNumber<T extends Number> extends Number {

	/**
	 * MAX number of fraction digits
	 */
	private static final int FRACTION_MAX_DIGITS = 16;
	private static final long serialVersionUID = 4764340341480651667L;

	/** format handling for <code>value</code> */
	@Getter
	private NumberFormat numberFormat;

	/** Number which can be formatted or transferred to a {@link Number}. */
	@Getter
	@Setter
	protected T value;

	public QuantityNumber(T value, final int fractionDigits,
			final Locale locale) {
		// The defaults are no grouping, HALF_UP, and minimum equal to maximum. Trailing zeros
		// therefore show, for example 22.4 with 2 digits in Locale.US prints "22.40".
		this(value, fractionDigits, false, RoundingMode.HALF_UP, locale);
	}

	public QuantityNumber(T value, final int fractionDigits,
			final boolean groupingUsed, final RoundingMode roundingMode,
			final Locale locale) {
		this(value, fractionDigits, fractionDigits, groupingUsed, roundingMode,
				locale);
	}

	public QuantityNumber(final T value, final int fractionDigits,
			final int minDigits, final boolean groupingUsed,
			final RoundingMode roundingMode, final Locale locale) {
		super();

		this.value = value;
		initNumberFormat(minDigits, fractionDigits, groupingUsed, roundingMode,
				locale);
	}

	/**
	 * Initializes {@link #numberFormat} by parameterizing the formatter for
	 * given <code>locale</code>.
	 * 
	 * @param minGetPrecision
	 *            minimum number of visible digits after the point.
	 * @param validDigits
	 *            number of visible/valid digits after the point. If
	 *            {@link #getValue() value} contains more digits a rounding
	 *            is invoked. The maximum is {@link #FRACTION_MAX_DIGITS}.
	 * @param groupingUsed
	 *            <code>true</code> if group separation should be used.
	 *            <code>false</code> means that no group separation is allowed.
	 * @param roundingMode
	 *            rounding mode to use for the number of digits after the point.
	 * @param locale
	 *            country information for formatting
	 */
	private void initNumberFormat(int minGetPrecision, int validDigits,
			boolean groupingUsed, RoundingMode roundingMode, Locale locale) {
		// The locale is only used when no format exists yet.
		if (this.numberFormat == null) {
			this.numberFormat = NumberFormat.getInstance(locale);
		}

		setFractionDigits(minGetPrecision, validDigits);
		this.numberFormat.setRoundingMode(roundingMode);
		this.numberFormat.setGroupingUsed(groupingUsed);
	}

	private void setFractionDigits(int minGetPrecision, int validDigits) {
		// A negative minimum is raised to 0.
		this.numberFormat.setMinimumFractionDigits(Math.max(0, minGetPrecision));
		// The order matters. NumberFormat lowers the minimum when the maximum drops below it, so a
		// request of 20 digits ends with both set to 16. A negative maximum is treated as 0 by
		// NumberFormat.
		this.numberFormat.setMaximumFractionDigits(Math.min(FRACTION_MAX_DIGITS, validDigits));
	}

	/**
	 * Lombok's equals calls this, so only another QuantityNumber can be equal. Equality covers
	 * both the value and the format settings.
	 */
	public boolean canEqual(Object o) {
		return o instanceof QuantityNumber;
	}

	@Override
	public double doubleValue() {
		// A null value reads as zero in every numeric conversion, but toString prints it as an
		// empty string.
		return (null != value) ? value.doubleValue() : 0.0d;
	}

	@Override
	public float floatValue() {
		return (null != value) ? value.floatValue() : 0.0f;
	}

	/**
	 * Get the minimum number of visible digits after the point.
	 * {@link NumberFormat#getMinimumFractionDigits()} is used for this.
	 * 
	 * @return (pre-)set 'minimumFractionDigits'
	 */
	public final int getMinDigits() {
		return this.numberFormat.getMinimumFractionDigits();
	}

	/**
	 * Get the maximum number of visible digits after the point of
	 * {@link #getValue()}. {@link NumberFormat#getMaximumFractionDigits()} is
	 * used for this.
	 * 
	 * @return (pre-)set MIN(<code>validDigits</code>,
	 *         {@link #FRACTION_MAX_DIGITS})
	 */
	public final int getValidDigits() {
		return this.numberFormat.getMaximumFractionDigits();
	}

	@Override
	public int intValue() {
		return null != value ? value.intValue() : 0;
	}

	@Override
	public long longValue() {
		return null != value ? value.longValue() : 0L;
	}

	/**
	 * Returns string representation of {@link #value} without using
	 * {@link #value}'s own, toString.
	 */
	@Override
	public String toString() {
		if (null == getValue()) {
			return "";
		}

		// The locale's decimal separator is used, for example 22.43 with 2 digits in
		// Locale.GERMANY prints "22,43".
		return getNumberFormat().format(getValue());
	}

}
