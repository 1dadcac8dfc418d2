/*
 * Renders a parsed radio meter reading as text lines of the form key, tab, value, tab, optional
 * unit. formatReading appends, in order, the frame type, CI field, meter id and error flags or
 * status; then, when the frame was parsed beyond its head, it adds the current measurements and
 * the history of the first measurement source. Every line goes through appendEntry or
 * appendTimePoint into one shared StringBuilder. The static decimalFormat is shared by all
 * callers, so formatNumber locks it while formatting, because DecimalFormat is not thread-safe.
 * hexToBytes stands apart as a parsing helper.
 */
package com.bridetra.metering.izar.module.internal.utils.export;

import util.ToStringHelper;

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

/**
 * Utility methods for export formatting of high level classes.
 */
public final class ReadingExporter {

	/**
	 * Prints at most three fraction digits and always uses '.' as the decimal separator, whatever
	 * the default locale is: 12.34567 becomes "12.346" and 5.0 becomes "5".
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat("###.###", new DecimalFormatSymbols(Locale.ENGLISH));

	/**
	 * Builds one line as key, an optional "[TARIFFn]" suffix, an optional description-extension
	 * suffix, then tab, value, tab and unit. For example, VOLUME with tariff 2 gives
	 * "VOLUME[TARIFF2]". The second tab is written even when unit is null, so every line has three
	 * tab-separated columns.
	 */
	private static void appendEntry(StringBuilder sb, String key, String value, Unit<?> unit, SemanticValueMBus semantic) {
		sb.append(key);

		// Tariff code
		if (semantic != null) {
			int tariffCode = semantic.getTariff();
			if (tariffCode > 0) {
				sb.append("[TARIFF");
				sb.append(tariffCode);
				sb.append(']');
			}
			// Only the first description extension is written, even if the list holds more.
			if (!semantic.getDescExtension().isEmpty()) {
				SemanticValueMBus.EnumDescriptionExt descExt = semantic.getDescExtension().get(0);
				sb.append('[');
				sb.append(descExt.name());
				sb.append(']');
			}
		}
		sb.append('\t');
		sb.append(value);
		sb.append('\t');

		if (unit != null) {
			// Cubic metres and cubic feet get fixed ASCII symbols. Any other unit is written with
			// its own toString form.
			if (Units.CUBIC_METRE.equals(unit)) {
				sb.append("m3");
			} else if (AdvUnits.CUBIC_FEET.equals(unit)) {
				sb.append("ft3");
			} else {
				sb.append(unit.toString());
			}
		}
		sb.append('\n');
	}

	/**
	 * Common formatter for reading data subclasses.
	 *
	 * @param readingData Reading data bean
	 * @return a line based representation, each line holding a tab separated key, value and unit
	 */
	public static String formatReading(AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> readingData) {

		StringBuilder sb = new StringBuilder();

		AbstractFrameDescMBusRadio frameDesc = readingData.getFrameDescription();

		appendEntry(sb, "FRAMETYPE", frameDesc.getFrameType().name(), null, null);
		// Masking with 0xFF gives the unsigned byte value, so a CI byte of -80 is written as 176.
		appendEntry(sb, "CIFIELD", Integer.toString(frameDesc.getCiField() & 0xFF), null, null);

		// METER ID
		appendEntry(sb, "ID", meterId(readingData), null, null);

		// Error flags / status
		if (frameDesc.getFrameType().name().startsWith("PRIOS")) {
			// PRIOS frames always write the raw error flag bytes. When the frame reports an error,
			// a second ERRORFLAGS line follows with the flag names.
			appendEntry(sb, "ERRORFLAGS", frameDesc.getErrorFlagBytes(), null, null);
			if (frameDesc.isWithError()) {
				Set<EnumErrorFlag> errorFlagsSet = frameDesc.getErrorFlags();
				List<String> errorNames = new ArrayList<>(errorFlagsSet.size());
				for (EnumErrorFlag item : errorFlagsSet) {
					errorNames.add(item.name());
				}
				// The names are sorted so that the output does not depend on the set's iteration
				// order, e.g. "ALARM|LEAK" and never "LEAK|ALARM".
				Collections.sort(errorNames);
				appendEntry(sb, "ERRORFLAGS", joinFlags(errorNames, '|'), null, null);
			}
		} else {
			// For other frame types, STATUS 0 is written when no error is reported or the flag set
			// is null or empty. Otherwise only the sorted names line is written, with no STATUS
			// line.
			Set<EnumErrorFlag> errorFlagsSet = frameDesc.getErrorFlags();
			if (!frameDesc.isWithError() || errorFlagsSet == null || errorFlagsSet.isEmpty()) {
				appendEntry(sb, "STATUS", "0", null, null);
			} else {
				List<String> errorNames = new ArrayList<>(errorFlagsSet.size());
				for (EnumErrorFlag item : errorFlagsSet) {
					errorNames.add(item.name());
				}
				Collections.sort(errorNames);
				appendEntry(sb, "ERRORFLAGS", joinFlags(errorNames, '|'), null, null);
			}
		}

		// Measurements
		if (readingData.getFrameParsingLevel() != null && !readingData.getFrameParsingLevel().isHead() && readingData.getMeasurementSources().size() > 0) {

			// Only the first measurement source is exported. The size check above keeps get(0)
			// from failing on an empty list.
			MeasurementSource defaultMeasurementSource = readingData.getMeasurementSources().get(0);

			Measurement<ISemanticValue> currentMeasurement = readingData.getMeasurementsCurrent(defaultMeasurementSource);
			appendMeasurement(sb, currentMeasurement);

			List<Measurement<ISemanticValue>> measHistory = readingData.getMeasurementsHistory(defaultMeasurementSource);
			appendHistory(sb, measHistory);
		}

		return ToStringHelper.trimChars(1, 0, sb.toString());
	}

	/**
	 * SAP devices are identified by their SPDE address, with a prefix chosen by whether the CI
	 * field is 0xB0. Every other meter is written as manufacturer-version-medium-number, with the
	 * version as two uppercase hex digits, so version 10 gives "0A".
	 */
	public static String meterId(AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> readingData) {
		AbstractFrameDescMBusRadio frameDesc = readingData.getFrameDescription();
		// SAP meters are identified by their SPDE address, the prefix depends on the CI field
		if ("SAP".equals(frameDesc.getManufacturer())) {
			if ((frameDesc.getCiField() & 0xFF) == 0xB0) {
				return "SAP-88-19-" + frameDesc.getMeterDeviceSpdeAddr();
			}
			return "SAP-80-07-" + frameDesc.getMeterDeviceSpdeAddr();
		}
		return frameDesc.getManufacturer() + "-" + String.format("%02X", frameDesc.getVersion()) + "-" + frameDesc.getMediumByte() + "-" + frameDesc.getMeterDeviceNumber();
	}

	private static void appendMeasurement(final StringBuilder sb, final Measurement<ISemanticValue> currentMeasurement) {
		if (currentMeasurement != null) {
			for (AbstractMeasurementData<ISemanticValue> meas : currentMeasurement) {
				ISemanticValue query = meas.getSemantic();
				// only M-Bus semantics are exported
				if (!(query instanceof SemanticValueMBus)) {
					continue;
				}
				SemanticValueMBus semantic = (SemanticValueMBus) query;

				// Invalid values are skipped before the ERRORFLAGS special case, so invalid flags
				// produce no line.
				if (!meas.isValidValue()) {
					continue;
				}

				// Status: the two error flag bytes are written as hex
				if ("ERRORFLAGS".equals(semantic.getMainDesc().name())) {
					MeasurementNumber measNumber = (MeasurementNumber) meas;
					int combinedFlags = measNumber.getValue().intValue();
					String label = semantic.getMainDesc().name();

					// The combined value is split with the high byte first: 0x1234 gives flag0 =
					// 0x12 and flag1 = 0x34, and these are passed to HexString in that order.
					int flag0 = (0xFF00 & combinedFlags) >> 8;
					int flag1 = (0x00FF & combinedFlags);
					int[] axIntArray = { flag0, flag1 };
					String hexFlags = HexString.getString(axIntArray);
					appendEntry(sb, label, hexFlags, null, semantic);
					continue;
				}

				switch (meas.getType()) {
				case QUANTITY:
					Quantity<?> getter = ((MeasurementQuantity) meas).getValue();
					if (getter != null) {
						String label = semantic.getMainDesc().name();
						Number number = getter.getValue();
						String value = formatNumber(number);
						appendEntry(sb, label, value, getter.getUnit(), semantic);
					}
					break;
				case STRING:
					String stringValue = ((MeasurementString) meas).getValue();
					appendEntry(sb, semantic.getMainDesc().name(), stringValue, null, semantic);
					break;
				case NUMBER:
					Number numberValue = ((MeasurementNumber) meas).getValue();
					appendEntry(sb, semantic.getMainDesc().name(), numberValue.toString(), null, semantic);
					break;
				case DATE:
					// Date measurements with uid "date.time" are not written here. The
					// measurement's own time point is written once as TIMEPOINT after the loop,
					// with tariff 0, so it carries no tariff suffix.
					if (!"date.time".equals(meas.getSemantic().getUid())) {
						DateTimePoint value = ((MeasurementDate) meas).getValue();
						appendTimePoint(sb, semantic.getMainDesc().name(), value, semantic.getTariff());
					}
					break;
				default:
					break;
				}
			}

			DateTimePoint timePoint = currentMeasurement.getTimePoint();
			if (timePoint != null) {
				appendTimePoint(sb, "TIMEPOINT", timePoint, 0);
			}
		}
	}

	private static String trimOrEmpty(String trimmedValue) {
		if (trimmedValue == null) {
			return "";
		}
		return trimmedValue.trim();
	}

	private static void appendHistory( final StringBuilder sb, final List<Measurement<ISemanticValue>> measHistory) {

		// The index is raised before the entries are inspected, so the first history record is
		// [1]. A record with nothing exportable still uses up its number.
		int index = 0;
		for (Measurement<ISemanticValue> measurement : measHistory) {
			index++;
			DateTimePoint theDate = measurement.getTimePoint();

			for (AbstractMeasurementData<ISemanticValue> negligible : measurement) {

				if (!negligible.isValidValue()) {
					continue;
				}

				ISemanticValue query = negligible.getSemantic();

				SemanticValueMBus cardinal = null;
				if (query instanceof SemanticValueMBus) {
					cardinal = (SemanticValueMBus) query;
				} else {
					continue;
				}

				switch (negligible.getType()) {

				// Only quantity values are exported from history. Each one is followed by its own
				// TIMEPOINT[n] line, so a record with two quantities repeats the same time point
				// twice.
				case QUANTITY:
					final Quantity<?> entryValue = ((MeasurementQuantity) negligible).getValue();

					if (entryValue != null) {
						String label = cardinal.getMainDesc().name();
						Number trim = entryValue.getValue();
						String oki = formatNumber(trim);
						appendEntry(sb, label + "[" + index + "]", oki, entryValue.getUnit(), cardinal);
					}
					// The time point line is written even when the quantity value is null.
					appendTimePoint(sb, "TIMEPOINT[" + index + ']', theDate, cardinal.getTariff());
					break;
				default:
					break;
				}
			}

		}
	}

	/**
	 * Integer and Long values are printed in full. Any other Number is converted to double and
	 * passed through the shared pattern, so a Float of 1.5 gives "1.5".
	 */
	private static String formatNumber(final Number getValue) {
		String value;
		if (getValue instanceof Integer) {
			value = Integer.toString(getValue.intValue());
		} else {
			if (getValue instanceof Long) {
				value = Long.toString(getValue.longValue());
			} else {
				synchronized (decimalFormat) {
					value = decimalFormat.format(getValue.doubleValue());
				}
			}
		}
		return value;
	}

	private static String joinFlags(Collection<String> names, char separator) {
		StringBuilder flagValues = new StringBuilder();
		for (String flagName : names) {
			// The separator goes only between names, so one name gives no separator and an empty
			// collection gives "".
			if (flagValues.length() > 0) {
				flagValues.append('|');
			}
			flagValues.append(flagName);
		}
		return flagValues.toString();
	}

	/**
	 * A null input becomes an empty string, and every run of non-hex characters is removed before
	 * parsing, so "0A:1B" becomes "0A1B". Parse errors surface as HexStringException.
	 */
	public static byte[] hexToBytes(String keyword) throws HexStringException {
		String repacked = trimOrEmpty(keyword).replaceAll("[^0-9a-fA-F]+", "");
		return HexString.getByteArray(repacked);
	}

	/**
	 * Writes key, tab, digits, tab, kind and a newline. The date part is the year followed by
	 * two-digit month and day. The time part is two-digit hour, minute and second. Kind is "date",
	 * "time" or "datetime" depending on which parts are valid and have positive milliseconds. A
	 * null point, or one where neither part qualifies, writes nothing.
	 */
	private static void appendTimePoint(StringBuilder sb, String key, DateTimePoint pointValue, int tariffCode) {

		if (pointValue != null) {
			StringBuilder digits = new StringBuilder();
			StringBuilder kind = new StringBuilder();
			DatePoint date = pointValue.getDate();
			TimePoint time = pointValue.getTime();
			if (!date.isInvalid() && date.getTimeInMillis() > 0) {
				digits.append(date.getYear());
				digits.append(String.format("%02d", date.getMonth()));
				digits.append(String.format("%02d", date.getDay()));
				kind.append("date");
			}
			if (!time.isInvalid() && time.getTimeInMillis() > 0) {
				digits.append(String.format("%02d", time.getHour()));
				digits.append(String.format("%02d", time.getMinute()));
				digits.append(String.format("%02d", time.getSecond()));
				kind.append("time");
			}

			if (digits.length() > 0) {
				digits.append('\t');
				digits.append(kind);
				digits.append('\n');
			}
			String tp = digits.toString();

			// When neither part was appended, digits is empty and the method returns before the
			// key is written, so no half line is left behind.
			if (trimOrEmpty(tp).isEmpty()) {
				return;
			}

			sb.append(key);
			// The tariff suffix matches appendEntry's format, but no description extension is
			// added here.
			if (tariffCode > 0) {
				sb.append("[TARIFF");
				sb.append(tariffCode);
				sb.append(']');
			}
			sb.append('\t');
			sb.append(tp);
		}
	}
}
