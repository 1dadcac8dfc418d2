package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * This class wraps a numeric value and allows to control the behaviour with respect to formatting and rounding.
 * <p>
 * The value is held as a double. If more than 16 fraction digits are requested, the value is additionally held as a high precision
 * {@link BigDecimal} value, which then has priority to the double value.
 */
public class DmNumber extends Number implements IDmNumber, Comparable<DmNumber> {
    private static final long serialVersionUID = 4764340341480651667L;

    /**
     * Above 16 fraction digits a double is taken as too imprecise, and the value switches to the
     * BigDecimal representation.
     */
    private static final int FRACTION_MAX_DIGITS = 16;
    private static final int FRACTION_MIN_DIGITS = 0;

    /**
     * The locale is static and shared by all instances. It is read only when an instance first
     * creates its format, so changing it affects only later instances.
     */
    @Getter
    @Setter
    private static Locale locale = Locale.getDefault();

    private DecimalFormatSymbols decimalFormat;

    @Getter
    private NumberFormat numberFormat;

    @Getter
    private Boolean meteringValue = Boolean.FALSE;

    @Setter
    @Getter
    private Integer monitoredValue;

    protected Double value;
    protected BigDecimal highPrecisionValue;

    /**
     * Constructs a new number without fraction digits and with default grouping and rounding.
     *
     * @param value the actual int value
     */
    public DmNumber(final int value) {
        this(Double.valueOf(value), 0, false, RoundingMode.HALF_UP);
    }

    /**
     * Constructs a new number from a long value without fraction digits and with default grouping and rounding.
     *
     * @param value          the initial value
     * @param meteringValue  Indicates if a value is a metering value.
     * @param monitoredValue the monitored value
     */
    public DmNumber(final Long value, final Boolean meteringValue, final Integer monitoredValue) {
        // A null Long throws NullPointerException here. Longs beyond 2^53 can lose precision in
        // the double conversion.
        this(Double.valueOf(value.longValue()), 0, false, RoundingMode.HALF_UP);
        this.meteringValue = meteringValue;
        this.monitoredValue = monitoredValue;
    }

    @Override
    public int compareTo(final DmNumber dmNumber) {
        // A null or null-valued DmNumber sorts before any set value, and two unset values compare
        // equal.
        if (dmNumber == null || dmNumber.value == null) {
            return this.value == null ? 0 : 1;
        }

        if (this.value == null) {
            return -1;
        }
        // BigDecimal comparison is used only when both sides are high precision. Otherwise the
        // double fields are compared.
        if (this.isHighPrecision() && dmNumber.isHighPrecision()) {
            return this.highPrecisionValue.compareTo(dmNumber.highPrecisionValue);
        } else {
            return this.value.compareTo(dmNumber.value);
        }
    }

    /***
     * Creates a DmNumber with the default locale, grouping and rounding mode used. The number of fraction digits is determined from the
     * string value after the decimal point.
     *
     * @param strValue    Float value as string with '.' as the decimal point.
     */
    public DmNumber(final String strValue) {
        // The format is set up with a null value first. The string then sets both the value and
        // the fraction digits.
        this((Double) null, 0);
        setStringValue(strValue);
    }

    /***
     * Creates a DmNumber with the default locale, grouping and rounding mode used.
     *
     * @param strValue    Float value as string with '.' as the decimal point.
     * @param validDigits Number of valid digits after the comma or decimal place.
     */
    public DmNumber(final String strValue, final int validDigits) {
        this((Double) null, validDigits);
        setStringValue(strValue, validDigits);
    }

    /**
     * This constructor creates a DmNumber object with the value 0.
     */
    public DmNumber() {
        this(Double.valueOf(0), 0, false, RoundingMode.HALF_UP);
    }

    /**
     * Constructs a DmNumber with float initial value without grouping. The float is converted via its string representation.
     *
     * @param value         the initial value
     * @param decimalDigits maximum number of fraction digits
     */
    public DmNumber(final float value, final int decimalDigits) {
        // Going through Float.toString keeps 0.1f as 0.1 instead of 0.10000000149011612.
        this(Double.valueOf(Float.toString(value)), decimalDigits, false, RoundingMode.HALF_UP);
    }

    /**
     * Constructs a DmNumber with float initial value
     *
     * @param value         the initial value
     * @param decimalDigits maximum number of fraction digits
     * @param groupingUsed  whether thousands separators should be used
     * @param roundingMode  mode how rounding should happen
     */
    public DmNumber(final float value, final int decimalDigits, final boolean groupingUsed, final RoundingMode roundingMode) {
        // Here the float is widened directly, so 0.1f is held as 0.10000000149011612.
        this.value = Float.valueOf(value).doubleValue();
        initNumberFormat(0, decimalDigits, groupingUsed, roundingMode);
    }

    /**
     * Constructs a DmNumber with double initial value
     *
     * @param value            the initial value
     * @param decimalDigits    maximum number of fraction digits
     * @param minDecimalDigits minimum number of fraction digits
     * @param groupingUsed     whether thousands separators should be used
     * @param roundingMode     mode how rounding should happen
     */
    public DmNumber(final Double value, final int decimalDigits, final int minDecimalDigits, final boolean groupingUsed,
            final RoundingMode roundingMode) {
        this.value = value;
        this.highPrecisionValue = null;
        initNumberFormat(minDecimalDigits, decimalDigits, groupingUsed, roundingMode);
    }

    /**
     * Constructs a DmNumber with double initial value by means of a high precision decimal value.
     * <p>
     * The high precision value has priority to the standard floating point value.
     *
     * @param value            the initial value, may be null
     * @param decimalDigits    maximum number of fraction digits
     * @param minDecimalDigits minimum number of fraction digits
     * @param groupingUsed     whether thousands separators should be used
     * @param roundingMode     mode how rounding should happen
     */
    public DmNumber(final BigDecimal value, final int decimalDigits, final int minDecimalDigits, final boolean groupingUsed,
            final RoundingMode roundingMode) {
        // A null BigDecimal leaves the number unset, and toString then yields "".
        if (value == null) {
            this.value = null;
            this.highPrecisionValue = null;
        } else {
            this.value = Double.valueOf(value.doubleValue());
            this.highPrecisionValue = value;
        }
        initNumberFormat(minDecimalDigits, decimalDigits, groupingUsed, roundingMode);
    }

    /**
     * Constructs a DmNumber with double initial value without minimum fraction digits
     *
     * @param value         the initial value
     * @param decimalDigits maximum number of fraction digits
     * @param groupingUsed  whether thousands separators should be used
     * @param roundingMode  mode how rounding should happen
     */
    public DmNumber(final Double value, final int decimalDigits, final boolean groupingUsed, final RoundingMode roundingMode) {
        this(value, decimalDigits, 0, groupingUsed, roundingMode);
    }

    /**
     * Constructs a DmNumber with double initial value without grouping
     *
     * @param value         the initial value
     * @param decimalDigits maximum number of fraction digits
     */
    public DmNumber(final Double value, final int decimalDigits) {
        this(value, decimalDigits, false, RoundingMode.HALF_UP);
    }

    /**
     * Sets a value as a string.
     *
     * @param strValue      String with a double value.
     * @param decimalDigits Number of digits after the decimal point, or a negative value to determine it from the string.
     */
    public final void setStringValue(final String strValue, final int decimalDigits) {
        setStringValue(strValue, decimalDigits, '.');
    }

    /**
     * Sets a value as a string.
     *
     * @param strValue       String with a double value.
     * @param decimalDigits    Number of digits after the decimal point.
     * @param decimalSeparator Decimal separator character.
     */
    public void setStringValue(String strValue, int decimalDigits, char decimalSeparator) {
        // Null or empty input sets the double to null and returns before the fraction digits are
        // touched.
        if (StringUtils.isEmpty(strValue)) {
            setValue(null);
            return;
        }

        // determine number of digits after the decimal separator
        final int indexOfDecimalSeparator = strValue.indexOf(decimalSeparator);

        if (indexOfDecimalSeparator < 0) {
            setFractionDigits(0, decimalDigits < 0 ? 0 : decimalDigits);
            // Text that Double cannot parse throws NumberFormatException.
            setValue(new Double(strValue));
            return;
        }

        if (decimalDigits < 0) {
            // The digit count comes from the text after the separator. For example "12.345" has
            // the separator at index 2 and length 6, so 6 - 1 - 2 = 3 fraction digits.
            decimalDigits = strValue.length() - 1 - indexOfDecimalSeparator;
        }

        setFractionDigits(0, decimalDigits);
        final String plainValue = strValue.replace(decimalSeparator, '.');
        if (decimalDigits > FRACTION_MAX_DIGITS) {
            setValueHighPrecision(new BigDecimal(plainValue));
        } else {
            setValue(new Double(plainValue));
        }
    }

    /**
     * Returns the locale string representation of IDmNumber used internally.
     *
     * @return a text representation of the value
     */
    @Override
    public String toString() {
        // A high precision value always wins over the double for formatting.
        if(this.isHighPrecision()) {
            return getNumberFormat().format(this.highPrecisionValue);
        } else if(this.getValue() == null) {
            return "";
        }
        return getNumberFormat().format(value);
    }

    /**
     * Returns the string representation of IDmNumber for the given locale.
     *
     * @return a text representation of the value
     */
    @Override
    public String toString(Locale locale) {
        // Avoid null or blank strings if value was not yet set
        if(!this.isHighPrecision() && this.getValue() == null) {
            return "";
        }

        // Get configured number format - it is expected to have the configured metadata at a minimum
        final NumberFormat configuredFormat = getNumberFormat();
        // A fresh format is built for the given locale, copying grouping, rounding and fraction
        // digits. The instance's own format stays untouched.
        final NumberFormat nf = NumberFormat.getInstance(locale);
        nf.setGroupingUsed(configuredFormat.isGroupingUsed());
        nf.setRoundingMode(configuredFormat.getRoundingMode());
        nf.setMinimumFractionDigits(configuredFormat.getMinimumFractionDigits());
        nf.setMaximumFractionDigits(configuredFormat.getMaximumFractionDigits());

        if(this.isHighPrecision()) {
            return nf.format(this.highPrecisionValue);
        } else {
            return nf.format(value);
        }
    }

    /**
     * Compares the value of obj to the value this class represents. obj should be a DmNumber. Returns <code>true</code>, if the string
     * representations are equal, otherwise <code>false</code>.
     * <p>
     * If the methods getClass() of the compared objects is not equal, <code>false</code> is returned.
     *
     * @param obj Object to compare.
     * @return If the values are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // standard equality check plus same class check
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        // Equality goes by the formatted text. With 2 fraction digits, 1.001 and 1.004 both format
        // as "1.00" and are equal. hashCode uses the same text to stay consistent.
        return this.toString().equals(obj.toString());
    }

    /**
     * Returns the hash code for this DmNumber.
     *
     * @return The hash code.
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash code has to be computed from the same value as 'equals' - here from the string representation.
        return Objects.hash(this.toString());
    }


    /**
     * Constructs a new number without fraction digits.
     *
     * @param i the actual value
     * @param groupingUsed whether thousands separators should be used
     * @param roundingMode mode how rounding should happen
     */
    public DmNumber(final int i, boolean groupingUsed, RoundingMode roundingMode) {
        this(Double.valueOf(i), 0, groupingUsed, roundingMode);
    }

    /**
     * Sets a value as a string.
     *
     * @param strValue String with a double value.
     */
    public final void setStringValue(final String strValue) {
        setStringValue(strValue, -1);
    }

    /**
     * The format is created only once per instance and reused by later calls.
     */
    private void initNumberFormat(final int minDecimalDigits, final int decimalDigits, final boolean groupingUsed, final RoundingMode mode) {
        if (numberFormat == null) {
            numberFormat = NumberFormat.getInstance(getLocale());
        }

        setFractionDigits(minDecimalDigits, decimalDigits);

        numberFormat.setRoundingMode(mode);
        numberFormat.setGroupingUsed(groupingUsed);

        if (decimalFormat == null) {
            decimalFormat = new DecimalFormatSymbols(getLocale());
        }
    }

    private void setFractionDigits(final int minDecimalDigits, final int decimalDigits) {
        // The larger of the two counts is the maximum. For example min 3 and max 2 give 3.
        final int maximumFractionDigits = minDecimalDigits > decimalDigits ? minDecimalDigits : decimalDigits;

        final int minimumFractionDigitsUsed = Math.max(FRACTION_MIN_DIGITS, minDecimalDigits);
        final int maximumFractionDigitsUsed = Math.max(FRACTION_MIN_DIGITS, maximumFractionDigits);

        // Switch to high precision mode if the double floating point precision is likely to be insufficient
        if (!this.isHighPrecision() && this.value != null
                && (minimumFractionDigitsUsed > FRACTION_MAX_DIGITS || maximumFractionDigitsUsed > FRACTION_MAX_DIGITS)) {
            this.highPrecisionValue = BigDecimal.valueOf(this.value.doubleValue());
        }

        numberFormat.setMinimumFractionDigits(minimumFractionDigitsUsed);
        numberFormat.setMaximumFractionDigits(maximumFractionDigitsUsed);
    }

    /**
     * Creates a new DmNumber with the same formatting settings but for the given value.
     *
     */
    @Override
    public IDmNumber create(final Number value) {
        // With zero valid digits the value is rounded to a whole number with the configured rounding mode.
        if (this.getValidDigits() == 0) {
            return new DmNumber(Double.valueOf(BigDecimal.valueOf(value.doubleValue()).setScale(0, this.getRoundingMode()).doubleValue()),
                    0, this.isGroupingUsed(), this.getRoundingMode());
        } else {
            if(value instanceof BigDecimal) {
                return new DmNumber((BigDecimal) value, this.getValidDigits(), this.getMinDigits(), this.isGroupingUsed(), this.getRoundingMode());
            } else {
                return new DmNumber(Double.valueOf(value.doubleValue()), this.getValidDigits(), this.getMinDigits(), this.isGroupingUsed(), this.getRoundingMode());
            }
        }
    }

    @Override
    public double doubleValue() {
        if(this.isHighPrecision()) {
            return this.highPrecisionValue.doubleValue();
        }
        // An unset value reads as 0.
        return ((value != null) ? value.doubleValue() : 0.0d);
    }

    @Override
    public float floatValue() {
        if(this.isHighPrecision()) {
            return this.highPrecisionValue.floatValue();
        }
        return ((value != null) ? value.floatValue() : 0f);
    }

    @Override
    public final int getMinDigits() {
        return numberFormat.getMinimumFractionDigits();
    }

    public RoundingMode getRoundingMode() {
        return numberFormat.getRoundingMode();
    }

    @Override
    public final int getValidDigits() {
        return numberFormat.getMaximumFractionDigits();
    }

    @Override
    public Double getValue() {
        if(this.isHighPrecision()) {
            return this.highPrecisionValue.doubleValue();
        }
        return value;
    }

    @Override
    public BigDecimal getValueHighprecision() {
        if(this.isHighPrecision()) {
            return this.highPrecisionValue;
        }
        // Can be null but must not!
        return new BigDecimal(this.value);
    }

    @Override
    public int intValue() {
        if(this.isHighPrecision()) {
            return this.highPrecisionValue.intValue();
        }
        return ((value != null) ? value.intValue() : 0);
    }

    public boolean isGroupingUsed() {
        return numberFormat.isGroupingUsed();
    }

    /**
     * Check to determine if the DmNumber has higher precision
     *
     * @return true if a high precision value is held
     */
    @Override
    public boolean isHighPrecision() {
        return (this.highPrecisionValue != null);
    }

    @Override
    public long longValue() {
        if(this.isHighPrecision()) {
            return this.highPrecisionValue.longValue();
        }
        return ((value != null) ? value.longValue() : 0);
    }

    public void setGroupingUsed(boolean newValue) {
        numberFormat.setGroupingUsed(newValue);
    }

    public void setRoundingMode(final RoundingMode mode) {
        this.numberFormat.setRoundingMode(mode);
    }

    /**
     * Setting a double drops any high precision value, so later reads come from the double.
     */
    public void setValue(final Double value) {
        this.value = value;
        // Reset high-precision value
        this.highPrecisionValue = null;
    }

    public void setValueHighPrecision(final BigDecimal value) {
        // A null argument throws NullPointerException here.
        this.value = value.doubleValue();
        this.highPrecisionValue = value;
    }
}
