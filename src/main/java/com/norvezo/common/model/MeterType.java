/*
 * Describes a meter's index format, unit and label, and does the wraparound arithmetic for its
 * register. Index values are scaled by 1000, so the modulo is 10^beforeDecimal × 1000 and the
 * largest index is one less. Instances come from parse (a "total.after" digit string), from
 * forFormatString (through a route-configured format decorator) or from MeterTypeBuilder.
 * serializeXml writes the same "total.after" form that parse reads.
 */
package com.norvezo.common.model;

import app.db.MeterFormatEntity;

import com.norvezo.common.AppResources;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.utils.XMLUtils;
import com.norvezo.common.utils.meterformat.IMFormatSupplier;
import com.norvezo.common.utils.meterformat.MeterFormatDecorator;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlSerializer;

/** Describes the index format and units of a meter. */
public class MeterType implements Serializable {

    /**
     * Five whole digits and three decimals; the constructor turns this into a modulo of
     * 100,000,000, a largest index of 99,999,999 and a rollover limit of 79,999,999 after integer
     * division.
     */
    public static final MeterType DEFAULT_FOR_ADHOC = new MeterType((byte)5, (byte)3, false, new BigDecimal("0.001"), "m\u00b3", "");

    private Logger log = LoggerFactory.getLogger(MeterType.class);

    public final byte beforeDecimal, afterDecimal;
    public final boolean imperial;
    public final BigDecimal pulseDivisor;

    public final String compoundMeter;

    public final long maxIndex;
    public final long meterModuloInLitre;

    public final String unit;

    public final long rolloverLimit;


    public MeterType(byte beforeDecimal, byte afterDecimal, boolean imperial, BigDecimal pulseDivisor, String unit, String compoundMeter) {
        super();
        this.beforeDecimal = beforeDecimal;
        this.afterDecimal = afterDecimal;
        this.compoundMeter = compoundMeter;
        this.imperial = imperial;
        this.pulseDivisor = pulseDivisor;
        this.meterModuloInLitre = (long) (Math.pow(10, beforeDecimal) * 1000);
        this.maxIndex = meterModuloInLitre - 1;
        // Differences beyond 4/5 of the meter capacity are treated as a rollover.
        this.rolloverLimit = (maxIndex * 4 / 5);
        this.unit = unit;
    }

    public String getCompoundMeter() {
        return compoundMeter;
    }

    public static MeterType forFormatString(String formatString) {

        MeterFormatEntity formatRecord = new MeterFormatEntity(-1, formatString);
        IMFormatSupplier formatSupplier = IMFormatSupplier.fromRouteConfig(Route.getInstance());
        MeterFormatDecorator meterFormatDecorator = MeterFormatDecorator.build(formatRecord, formatSupplier);
        // The pulse divisor is 10^-afterDecimal, so 2 decimals give 0.01; imperial is false, and a
        // null decorator makes the method return null.
        if (meterFormatDecorator != null)
            return new MeterType((byte) meterFormatDecorator.getBeforeDecimal(), (byte) meterFormatDecorator.getAfterDecimal(), false, BigDecimal.valueOf(Math.pow(10, -meterFormatDecorator.getAfterDecimal())), ResourceUtils.getString(AppResources.string.m_3), "");
        return null;
    }

    public static MeterType parse(final String formatString, final boolean imperial, final BigDecimal pulseDivisor,
                                  final String unit, final String compoundMeter) {

        if (StringUtils2.nullOrEmpty(formatString)) {
            return DEFAULT_FOR_ADHOC;
        }
        // "total.after" counts digits in total and after the point, so "8.3" gives afterDecimal 3
        // and beforeDecimal 5; a string without a dot throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        final String[] tokens = formatString.split("\\.");
        final byte afterDecimal = Byte.parseByte(tokens[1]);
        final byte beforeDecimal = (byte) (Byte.parseByte(tokens[0]) - afterDecimal);
        return new MeterType(beforeDecimal, afterDecimal, imperial , pulseDivisor, unit, compoundMeter);
    }

    /** Add some consumption to an index. */
    public long addIndex(long oldIndex, long consumption)
    {
        // Both checks only log; the calculation still runs with the out-of-range index.
        if (oldIndex < 0) log.warn("AddIndex error (-ve) " + oldIndex + ", " + consumption + " for " + this);
        if (oldIndex > maxIndex) log.warn("AddIndex called in error " + oldIndex + ", " + consumption + " for " + this);

        // Consumption beyond ±maxIndex is first reduced modulo the meter size; Java's % keeps the
        // sign, so negative consumption stays negative.
        long consumptionCleaned =
                (consumption > maxIndex) || (consumption < -maxIndex)
                        ? consumption % meterModuloInLitre
                        : consumption;

        long newIndex = oldIndex + (consumptionCleaned);

        // Wraps past the top or below zero; with a modulo of 100,000,000, 99,999,000 + 2,000 gives
        // 1,000 and 500 − 2,000 gives 99,998,500.
        return (newIndex > maxIndex)
                ? (newIndex % meterModuloInLitre)
                : newIndex < 0
                    ? (newIndex + meterModuloInLitre)
                    : newIndex;
    }


    /** Calculate the consumption between two index values. */
    public long consumptionBetween(long firstRead, long latestRead)
    {
        // Negative differences wrap forward unless the wrapped value exceeds rolloverLimit, and
        // positive ones above rolloverLimit wrap backward unless that reaches −rolloverLimit or
        // lower. With modulo 100,000,000: going from 99,999,000 to 1,000 gives 2,000, going from
        // 1,000 to 99,999,000 gives −2,000, and going from 5,000 to 4,000 stays −1,000.
        long result = latestRead - firstRead;

        if (result < 0)
        {
            long wrapped = meterModuloInLitre + result;
            return (wrapped > rolloverLimit) ? result : wrapped;
        }
        else if (result > rolloverLimit)
        {
            long wrapped = result - meterModuloInLitre;
            return (wrapped <= -rolloverLimit) ? result : wrapped;
        }

        return result;
    }

    public boolean isIntelis() {
        // The match is case-sensitive, unlike isUltraMaxx, which lower-cases the label first.
        return compoundMeter != null && compoundMeter.contains("Intelis");
    }

    public boolean isUltraMaxx() {
        return compoundMeter != null && compoundMeter.toLowerCase().contains("ultramaxx");
    }

    public String printDecimal(BigDecimal value) {
        NumberFormat formatter = Conversion.getLocaleSpecificFormatterNoDivider();
        // Always prints exactly afterDecimal fraction digits, so with 3 decimals 12.5 prints as
        // 12.500 using the locale's decimal mark.
        formatter.setMaximumFractionDigits(afterDecimal);
        formatter.setMinimumFractionDigits(afterDecimal);
        return formatter.format(value);
    }

    public String toXML() {
        return XMLUtils.buildXmlString(serializer ->
                MeterType.serializeXml(this, serializer)
        );
    }

    public static Unit serializeXml(MeterType meterType, XmlSerializer ser) {
        try {
            // The two bytes are added as ints before the string is joined, so 5 and 3 are written
            // as "8.3", the form parse expects.
            XMLUtils.writeTagIfNotEmpty(ser, "format", meterType.beforeDecimal + meterType.afterDecimal + "." + meterType.afterDecimal);
            XMLUtils.writeTag(ser, "imperial", Boolean.toString(meterType.imperial));
            XMLUtils.writeTag(ser, "pulse-to-units", meterType.pulseDivisor.toString());
            XMLUtils.writeTag(ser, "meter-units", meterType.unit);
            XMLUtils.writeTag(ser, "compound-meter", meterType.compoundMeter);
        } catch (Exception ex) {
            // The failure is logged and swallowed, leaving whatever tags were already written;
            // Unit is returned so the method fits the Kotlin lambda given to
            // XMLUtils.buildXmlString.
            meterType.log.error("Cannot serialize mobiledisplay", ex);
        }
        return Unit.INSTANCE;
    }

    public static class MeterTypeBuilder {

        /**
         * -1 marks decimals not yet set; building without a format gives a modulo of 100 (10^-1 ×
         * 1000).
         */
        private byte beforeDecimal = -1;
        private byte afterDecimal = -1;

        private String compoundMeter = null;
        private final String unit;

        public MeterTypeBuilder() {
            this.unit = "m3";
        }

        private void initDecimals(MeterFormatEntity meterFormat) {
            if ((meterFormat != null) && !meterFormat.getName().isEmpty()) {
                final String[] tokens = meterFormat.getName().split("\\.");
                afterDecimal = Byte.parseByte(tokens[1]);
                beforeDecimal = (byte) (Byte.parseByte(tokens[0]) - afterDecimal);
            }
        }

        public MeterType build()
        {
            // Yields null until withCompoundMeter has been called.
            if (compoundMeter == null) return null;

            MeterType meterType = new MeterType(beforeDecimal, afterDecimal, false ,
                    new BigDecimal("0.001"), unit, compoundMeter);
            return meterType;
        }

        public MeterTypeBuilder withCompoundMeter(MeterBrand brand, MeterModel model,
            MeterSize size, MeterFormatEntity format) {

            initDecimals(format);

            StringBuilder builder = new StringBuilder();
            // Example: brand "B", no model, size "S" and format "8.3" give the label "B S 8.3";
            // with neither brand nor model, the label starts with "Unknown".
            if (brand == null && model == null) {
                builder.append("Unknown ");
            } else {
                if (brand != null) {
                    builder.append(brand.getName()).append(" ");
                }
                if (model != null) {
                    builder.append(model.getName()).append(" ");
                }
            }
            if (size != null) {
                builder.append(size.getName()).append(" ");
            }
            if (format != null) {
                builder.append(format.getName()).append(" ");
            }
            this.compoundMeter = builder.toString().trim();
            return this;
        }
    }
}
