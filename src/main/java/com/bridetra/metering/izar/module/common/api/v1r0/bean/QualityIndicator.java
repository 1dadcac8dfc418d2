package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * A reception quality indicator.
 * </p>
 * <p>
 * A quality indicator has a type (RSSI, SNR, DQR or undefined) and an integer value. The RSSI, SNR and DQR values may additionally be stored as
 * doubles (valueRssi, valueSnr or valueDqr).
 * </p>
 *
 */
public class QualityIndicator
{
    /**
     * The type string for DQR is "RECEPTIONLEVEL", not "DQR". Compare types against these
     * constants, never against the field names.
     */
    public static final String DQR = "RECEPTIONLEVEL";
    public static final String RSSI = "RSSI";
    public static final String SNR = "SNR";

    /**
     * The value used.
     */
    private int value;

    /**
     * The quality type.
     */
    private String type;

    /**
     * The DQR (reception level) value.
     */
    private Double valueDqr;

    /**
     * The RSSI value.
     */
    private Double valueRssi;

    /**
     * The SNR value.
     */
    private Double valueSnr;

    /**
     * Default constructor.
     *
     * Note: default value is Integer.MIN_VALUE.
     */
    public QualityIndicator()
    {
        // Integer.MIN_VALUE marks "no indicator" for toString. Type and the three Double values
        // stay null.
        value = Integer.MIN_VALUE;
    }

    /**
     * Constructor with a value and its type.
     *
     * @param value
     *            the value.
     * @param type
     *            the type.
     */
    public QualityIndicator(final int value, final String type)
    {

        this.value = value;
        this.type = type;

        // A switch on a null String throws NullPointerException, so return early. The int value is
        // still kept.
        if (type == null)
        {
            return;
        }

        // An unrecognised type keeps its int value but sets no Double, so every has*() returns
        // false while getType() returns that type.
        switch (type)
        {
            case RSSI:
                valueRssi = (double)value;
                break;
            case SNR:
                valueSnr = (double)value;
                break;
            case DQR:
                valueDqr = (double)value;
                break;
            default:
                break;
        }
    }

    /**
     * Constructor with RSSI, SNR and DQR values. The first non-null one of them sets the value and the type.
     *
     * @param valueRssi
     *            the RSSI value.
     * @param valueSnr
     *            the SNR value.
     * @param valueDqr
     *            the DQR value.
     */
    public QualityIndicator(final Double valueRssi, final Double valueSnr, final Double valueDqr)
    {
        this.valueRssi = valueRssi;
        this.valueSnr = valueSnr;
        this.valueDqr = valueDqr;

        // Priority is RSSI, then SNR, then DQR, yet all three Doubles are stored. intValue
        // truncates toward zero, so -87.6 becomes -87. When all three are null, value stays 0 and
        // not MIN_VALUE, so toString prints "Signal quality: 0".
        if (valueRssi != null)
        {
            this.value = valueRssi.intValue();
            this.type = RSSI;
        }
        else if (valueSnr != null)
        {
            this.value = valueSnr.intValue();
            this.type = SNR;
        }
        else if (valueDqr != null)
        {
            this.value = valueDqr.intValue();
            this.type = DQR;
        }
    }

    /**
     * @return the type.
     */
    public final String getType()
    {
        return type;
    }

    /**
     * @return the value.
     */
    public final int getValue()
    {
        return value;
    }

    /**
     * @return the value Dqr.
     */
    public final Double getValueDqr()
    {
        return valueDqr;
    }

    /**
     * @return the RSSI value.
     */
    public final Double getValueRssi()
    {
        return valueRssi;
    }

    /**
     * @return the SNR value.
     */
    public final Double getValueSnr()
    {
        return valueSnr;
    }

    /**
     * Indicate if contains DQR value.
     *
     * @return true or false.
     */
    public final boolean hasDqr()
    {
        return valueDqr != null;
    }

    /**
     * Indicate if contains RSSI value.
     *
     * @return true or false.
     */
    public final boolean hasRssi()
    {
        return valueRssi != null;
    }

    /**
     * Indicate if contains SNR value.
     *
     * @return true or false.
     */
    public final boolean hasSnr()
    {
        return valueSnr != null;
    }

    /**
     * Indicate if the type is DQR.
     *
     * @return true or false.
     */
    public final boolean isDqr()
    {
        // The is*() methods test the type, while the has*() methods test the Double fields. The
        // setters update each side separately, so the two can disagree.
        return DQR.equals(type);
    }

    /**
     * Indicate if the type is RSSI.
     *
     * @return true or false.
     */
    public final boolean isRssi()
    {
        return RSSI.equals(type);
    }

    /**
     * Indicate if the type is SNR.
     *
     * @return true or false.
     */
    public final boolean isSnr()
    {
        return SNR.equals(type);
    }

    /**
     * Sets the type.
     *
     * @param type
     *            the type to set
     */
    public final void setType(final String type)
    {
        this.type = type;
    }

    /**
     * Sets the value.
     *
     * @param value
     *            the value to set
     */
    public final void setValue(final int value)
    {
        // Does not touch the Double fields, and a value of Integer.MIN_VALUE makes toString report
        // no indicator.
        this.value = value;
    }

    /**
     * Sets the value Dqr.
     *
     * @param valueDqr
     *            the DQR value to set
     */
    public final void setValueDqr(final Double valueDqr)
    {
        this.valueDqr = valueDqr;
    }

    /**
     * Sets the RSSI value.
     *
     * @param valueRssi
     *            the value to set
     */
    public final void setValueRssi(final Double valueRssi)
    {
        this.valueRssi = valueRssi;
    }

    /**
     * Sets the SNR value.
     *
     * @param valueSnr
     *            the value to set
     */
    public final void setValueSnr(final Double valueSnr)
    {
        this.valueSnr = valueSnr;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        final StringBuilder result = new StringBuilder();
        // Any stored Integer.MIN_VALUE counts as absent, including one set explicitly.
        if (value == Integer.MIN_VALUE)
        {
            result.append("No quality indicator");
        }
        else
        {
            if (StringUtils.isEmpty(type))
            {
                result.append("Signal quality: ");
            }
            else
            {
                result.append(type);
                result.append(": ");
            }
            // Prints the int value, not the Double. An RSSI of -87.6 shows as "RSSI: -87".
            result.append(value);
        }

        return result.toString();
    }

}
