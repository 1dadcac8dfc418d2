/*
 * Turns one radio M-Bus reading into tab-separated text lines. Header entries come first: frame
 * type, CI field, meter id, then error flags or a zero status. Measurements follow only when the
 * reading was parsed beyond its head and has a measurement source: the first source's current
 * values, then each of its history records. formatReading drives this and every helper appends to
 * the one StringBuilder it owns. Quantity values go through a shared DecimalFormat that
 * formatNumber locks.
 */
package com.bridetra.metering.izar.module.internal.utils.format;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.measure.Quantity;
import javax.measure.Unit;

import tec.uom.se.unit.Units;

import util.ToStringHelper;

/**
 * Builds a plain-text report of one radio reading, one line per entry in the form
 * "DESC[qualifiers]\tvalue\tunit\n", and passes the whole text through ToStringHelper.trimChars(1, 0,
 * ...).
 */
public final class ReadingFormatter {
    /**
     * Static and shared, and DecimalFormat is not thread-safe, so formatNumber synchronizes on it.
     * The pattern has no grouping and keeps at most three fraction digits with a dot separator and
     * no trailing zeros, so 12.34567 prints "12.346" and 5.0 prints "5".
     */
    private static final DecimalFormat numberFormat = new DecimalFormat("###.###", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Writes desc, then a "[TARIFFn]" qualifier only when the tariff is above zero, then only the
     * first description extension in brackets. After that come a tab, the value, a tab, the unit
     * text and a newline. With a null unit the line still has its second tab, so every line keeps
     * three columns, e.g. "NAME[TARIFF2][EXT]\t12.5\tm3\n".
     */
    private static void appendEntry(final StringBuilder result, final String desc, final String value, final Unit<?> unit,
            final SemanticValueMBus sem) {
        result.append(desc);
        if (sem != null) {
            final int tariff = sem.getTariff();
            if (tariff > 0) {
                result.append('[');
                result.append("TARIFF");
                result.append(tariff);
                result.append(']');
            }
            if (!sem.getDescExtension().isEmpty()) {
                result.append('[');
                result.append(sem.getDescExtension().get(0).name());
                result.append(']');
            }
        }
        result.append('\t');
        result.append(value);
        result.append('\t');
        if (unit != null) {
            // Cubic metres and cubic feet get fixed short spellings; any other unit prints through
            // its own toString.
            if (Units.CUBIC_METRE.equals(unit)) {
                result.append("m3");
            } else if (AdvUnits.CUBIC_FEET.equals(unit)) {
                result.append("ft3");
            } else {
                result.append(unit.toString());
            }
        }
        result.append('\n');
    }

    /**
     * The reading and its frame description are dereferenced without checks, so neither may be
     * null. Header lines are always written in the same order before any measurement line.
     */
    public static String formatReading(final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> data) {
        final StringBuilder result = new StringBuilder();

        final AbstractFrameDescMBusRadio frameDesc = data.getFrameDescription();
        appendEntry(result, "FRAMETYPE", frameDesc.getFrameType().name(), null, null);
        // Masking keeps only the low eight bits, so the CI field prints in 0..255; a signed byte
        // of -80 prints as 176.
        appendEntry(result, "CIFIELD", Integer.toString(frameDesc.getCiField() & 0xFF), null, null);

        appendEntry(result, "ID", buildMeterId(data), null, null);
        // For frame types whose name starts with "PRIOS", the raw error flag bytes are always
        // written. A second ERRORFLAGS line with decoded names follows only when the frame reports
        // an error.
        if (frameDesc.getFrameType().name().startsWith("PRIOS")) {
            appendEntry(result, "ERRORFLAGS", frameDesc.getErrorFlagBytes(), null, null);
            if (frameDesc.isWithError()) { // ERRORFLAGS
                final Set<EnumErrorFlag> flags = frameDesc.getErrorFlags();
                final ArrayList<String> list = new ArrayList<String>(flags.size());
                for (final EnumErrorFlag el : flags) {
                    list.add(el.name());
                }
                // Sorting the flag names makes the output independent of the set's iteration
                // order.
                Collections.sort(list);
                appendEntry(result, "ERRORFLAGS", joinWithPipe(list, '|'), null, null);
            }
        } else {
            final Set<EnumErrorFlag> frameDescErrorFlags = frameDesc.getErrorFlags();
            // A null or empty flag set counts as no error here, and the frame then gets
            // "STATUS\t0".
            if (frameDesc.isWithError() && frameDescErrorFlags != null && !frameDescErrorFlags.isEmpty()) {
                final ArrayList<String> list = new ArrayList<String>(frameDescErrorFlags.size());
                for (final EnumErrorFlag el : frameDescErrorFlags) {
                    list.add(el.name());
                }
                Collections.sort(list);
                appendEntry(result, "ERRORFLAGS", joinWithPipe(list, '|'), null, null);
            } else {
                appendEntry(result, "STATUS", "0", null, null);
            }
        }

        // Only the first measurement source is reported; head-only parsing or an empty source list
        // leaves just the header lines.
        if (data.getFrameParsingLevel() != null && !data.getFrameParsingLevel().isHead() && data.getMeasurementSources().size() > 0) {
            final MeasurementSource source = data.getMeasurementSources().get(0);
            final Measurement<ISemanticValue> currentData = data.getMeasurementsCurrent(source);
            appendMeasurement(result, currentData);
            final List<Measurement<ISemanticValue>> history = data.getMeasurementsHistory(source);
            appendHistory(result, history);
        }
        return ToStringHelper.trimChars(1, 0, result.toString());
    }

    /**
     * Puts '|' only between entries, so ["A","B","C"] gives "A|B|C", one entry gives itself and an
     * empty collection gives "".
     */
    private static String joinWithPipe(final Collection<String> list, final char pipe) {
        final StringBuilder sb = new StringBuilder();
        for (final String entry : list) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(entry);
        }
        return sb.toString();
    }

    /**
     * A null measurement adds nothing. Only items with a SemanticValueMBus semantic and a valid
     * value are printed, each under its main description name. The measurement's own time point is
     * written last as TIMEPOINT with no tariff qualifier.
     */
    private static void appendMeasurement(final StringBuilder result, final Measurement<ISemanticValue> data) {
        if (data != null) {
            for (final AbstractMeasurementData<ISemanticValue> el : data) {
                final ISemanticValue sem = el.getSemantic();
                if (sem instanceof SemanticValueMBus) {
                    final SemanticValueMBus semValue = (SemanticValueMBus) sem;
                    if (el.isValidValue()) {
                        if ("ERRORFLAGS".equals(semValue.getMainDesc().name())) {
                            // The error flag item is cast to a number, and its low 16 bits are
                            // split into two ints, high byte first, before hex formatting; 0x1234
                            // gives {0x12, 0x34}.
                            final int intV = ((MeasurementNumber) el).getValue().intValue();
                            appendEntry(result, semValue.getMainDesc().name(),
                                    HexString.getString(new int[] {(intV & 0xFF00) >> 8, intV & 0xFF}), null, semValue);
                        } else {
                            switch (el.getType()) {
                            case DATE: { // date.time is not printed as a value
                                if (!"date.time".equals(el.getSemantic().getUid())) {
                                    final MeasurementDate md = (MeasurementDate) el;
                                    final DateTimePoint date = md.getValue();
                                    // Dates go through appendDateTime with only the tariff, so
                                    // unlike appendEntry no description extension qualifier is
                                    // added.
                                    appendDateTime(result, semValue.getMainDesc().name(), date, semValue.getTariff());
                                }
                                break;
                            }
                            case NUMBER: {
                                final MeasurementNumber nr = (MeasurementNumber) el;
                                final Number value = nr.getValue();
                                appendEntry(result, semValue.getMainDesc().name(), value.toString(), null, semValue);
                                break;
                            }
                            case QUANTITY: {
                                final MeasurementQuantity qu = (MeasurementQuantity) el;
                                final Quantity<?> value = qu.getValue();
                                // A quantity item whose value is null is skipped without writing a
                                // line.
                                if (value != null) {
                                    appendEntry(result, semValue.getMainDesc().name(), formatNumber(value.getValue()), value.getUnit(),
                                            semValue);
                                }
                                break;
                            }
                            case STRING: {
                                final MeasurementString st = (MeasurementString) el;
                                final String value = st.getValue();
                                appendEntry(result, semValue.getMainDesc().name(), value, null, semValue);
                                break;
                            }
                            }
                        }
                    }
                }
            }
            final DateTimePoint timePoint = data.getTimePoint();
            if (timePoint != null) {
                appendDateTime(result, "TIMEPOINT", timePoint, 0);
            }
        }
    }

    /**
     * Maps null to "" so callers can trim and test emptiness without a null check.
     */
    private static String trimToEmpty(final String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * hist counts history records from 1 and is appended to names as "[n]". appendEntry may then
     * add tariff and extension qualifiers, e.g. "NAME[2][TARIFF1]". Only QUANTITY items produce
     * output. Each valid quantity item is followed by its own TIMEPOINT[n] line carrying the
     * item's tariff, even when its value is null. Two quantities in one record therefore produce
     * two TIMEPOINT[n] lines. The list must not be null.
     */
    private static void appendHistory(final StringBuilder result, final List<Measurement<ISemanticValue>> data) {
        int hist = 0;
        for (final Measurement<ISemanticValue> el : data) {
            ++hist;
            final DateTimePoint timePoint = el.getTimePoint();
            for (final AbstractMeasurementData<ISemanticValue> d : el) {
                if (d.isValidValue()) {
                    final ISemanticValue sem = d.getSemantic();
                    if (sem instanceof SemanticValueMBus) {
                        final SemanticValueMBus semValue = (SemanticValueMBus) sem;
                        switch (d.getType()) {
                        case QUANTITY: {
                            final MeasurementQuantity qu = (MeasurementQuantity) d;
                            final Quantity<?> value = qu.getValue();
                            if (value != null) {
                                appendEntry(result, semValue.getMainDesc().name() + "[" + hist + "]", formatNumber(value.getValue()),
                                        value.getUnit(), semValue);
                            }
                            appendDateTime(result, "TIMEPOINT[" + hist + ']', timePoint, semValue.getTariff());
                            break;
                        }
                        }
                    }
                }
            }
        }
    }

    /**
     * Integer and Long values print exactly. Any other Number is converted to double first and
     * then limited to three fraction digits, so wider types such as BigDecimal can lose precision.
     */
    private static String formatNumber(final Number number) {
        if (number instanceof Integer) {
            return Integer.toString(number.intValue());
        }
        if (number instanceof Long) {
            return Long.toString(number.longValue());
        }
        synchronized (numberFormat) {
            return numberFormat.format(number.doubleValue());
        }
    }

    /**
     * Builds the year followed by two-digit month and day, then two-digit hour, minute and second.
     * Each part is added only when it is valid and its millisecond value is above zero. The third
     * column names the parts present: "date", "time" or "datetime". If neither part qualifies,
     * nothing at all is written, not even desc.
     */
    private static void appendDateTime(final StringBuilder result, final String desc, final DateTimePoint timePoint, final int tariff) {
        if (timePoint != null) {
            final StringBuilder value = new StringBuilder();
            final StringBuilder increment = new StringBuilder();
            final DatePoint date = timePoint.getDate();
            final TimePoint time = timePoint.getTime();

            if (!date.isInvalid() && date.getTimeInMillis() > 0) {
                value.append(date.getYear());
                value.append(String.format("%02d", date.getMonth()));
                value.append(String.format("%02d", date.getDay()));
                increment.append("date");
            }
            if (!time.isInvalid() && time.getTimeInMillis() > 0) {
                value.append(String.format("%02d", time.getHour()));
                value.append(String.format("%02d", time.getMinute()));
                value.append(String.format("%02d", time.getSecond()));
                increment.append("time");
            }
            // The tab, increment word and newline are added only when some digits were written, so
            // an empty value stays empty and the check below skips the line.
            if (value.length() > 0) {
                value.append('\t');
                value.append(increment);
                value.append('\n');
            }
            final String str = value.toString();
            if (!trimToEmpty(str).isEmpty()) {
                result.append(desc);
                if (tariff > 0) {
                    result.append('[');
                    result.append("TARIFF");
                    result.append(tariff);
                    result.append(']');
                }
                // The line has the same three-column shape as appendEntry's, with the increment
                // word in the unit column and the newline already inside str.
                result.append('\t');
                result.append(str);
            }
        }
    }

    /**
     * The SAP branch ignores version, medium and device number and uses the SPDE address instead.
     */
    public static String buildMeterId(final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> data) {
        final AbstractFrameDescMBusRadio desc = data.getFrameDescription();

        // SAP frames get a fixed type prefix chosen by the CI field
        if ("SAP".equals(desc.getManufacturer())) {
            if ((desc.getCiField() & 0xFF) == 0xB0) {
                return "SAP-88-19-" + desc.getMeterDeviceSpdeAddr();
            }
            return "SAP-80-07-" + desc.getMeterDeviceSpdeAddr();
        }
        // Other manufacturers get manufacturer, version as two uppercase hex digits, medium byte
        // and device number, joined by '-'; version 10 appears as "0A".
        return desc.getManufacturer() + "-" + String.format("%02X", desc.getVersion()) + "-" + desc.getMediumByte() + "-" +
                desc.getMeterDeviceNumber();

    }

    /**
     * Strips every character that is not a hex digit before parsing, so "12 ab-CD" becomes
     * "12abCD" and null becomes "". Any HexStringException from HexString reaches the caller.
     */
    public static byte[] toHexBytes(final String hexString) throws HexStringException {
        return HexString.getByteArray(trimToEmpty(hexString).replaceAll("[^0-9a-fA-F]+", ""));
    }

}
