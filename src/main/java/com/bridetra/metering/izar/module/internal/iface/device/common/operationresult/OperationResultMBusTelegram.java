/*
 * Collects decoded M-Bus readings and derives consumption measurements from them. Readings are
 * either interpreted here from hex telegrams or added ready-made. Telegrams become raw messages
 * stamped with the current time and are passed to the default readout interpreter; a reading is
 * kept only if no frame format error is reported. addConsumption finds a measurement by semantic
 * ID in the first reading's current measurements of its main source and sorts readings newest
 * first unless the sorted flag is set. It then adds to each reading the difference to the next
 * older reading. Only setSorted changes the sorted flag; sorting and reversing leave it untouched.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common.operationresult;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * MBUS Telegram.<br>
 */
public final class OperationResultMBusTelegram implements IDeviceOperationResult {

	/** date sorter */
	public static final class DateComparator implements Comparator<AbstractReadingData<?, ?>> {
		/**
		 * private.
		 */
		private DateComparator() {
			super();
		}

		/**
		 * Readings are compared along the chain of reading, main source, current measurement and
		 * time point. At each step checkNull settles the order when either side is null. Only two
		 * non-null time points are compared, and the result is negated so the later one comes
		 * first.
		 */
		@Override
		public int compare(final AbstractReadingData<?, ?> aO1, final AbstractReadingData<?, ?> aO2) {
			int ret = checkNull(aO1, aO2);
			if (ret != Integer.MAX_VALUE) {
				return ret;
			}

			final MeasurementSource mainSrc1 = aO1.getMainMeasurementSource();
			final MeasurementSource mainSrc2 = aO2.getMainMeasurementSource();
			ret = checkNull(mainSrc1, mainSrc2);
			if (ret != Integer.MAX_VALUE) {
				return ret;
			}

			final Measurement<?> measu1 = aO1.getMeasurementsCurrent(mainSrc1);
			final Measurement<?> measu2 = aO2.getMeasurementsCurrent(mainSrc2);
			ret = checkNull(measu1, measu2);
			if (ret != Integer.MAX_VALUE) {
				return ret;
			}

			final DateTimePoint timePoint1 = measu1.getTimePoint();
			final DateTimePoint timePoint2 = measu2.getTimePoint();
			ret = checkNull(timePoint1, timePoint2);
			if (ret != Integer.MAX_VALUE) {
				return ret;
			}

			return timePoint1.compareTo(timePoint2) * -1;
		}

		/**
		 * compare check null.<br>
		 * 
		 * @param aO1
		 * @param aO2
		 * @return 0, -1, 1 or {@link Integer#MAX_VALUE} if content is not null
		 */
		private static int checkNull(final Object aO1, final Object aO2) {
			// Identical references, including two nulls, are equal, and a non-null value ranks
			// before a null one. Integer.MAX_VALUE is the sentinel telling compare that both
			// values are non-null and the next step must decide.
			if (aO1 == aO2) {
				return 0;
			} else if (aO1 != null && aO2 == null) {
				return -1;
			} else if (aO1 == null) {
				return 1;
			} else {
				return Integer.MAX_VALUE;
			}
		}
	}

	/** date sorter */
	private static final DateComparator COMPARATOR = new DateComparator();

	/** Logger */
	private static final Logger LOG = LoggerFactory.getLogger(OperationResultMBusTelegram.class);

	/** contents */
	private final List<AbstractReadingData<?, ?>> contents = new ArrayList<>(100);

	/** whether the contents are marked as sorted. */
	private boolean sorted;

	/**
	 * add log entry with precision date.<br>
	 * 
	 * @param aDate
	 * @return entry
	 */
	public MeasurementEntryRaw addLogEntry(final DatePoint aDate) {
		// Entries created without a number use measurement source number 0.
		return addLogEntry(aDate, 0);
	}

	/**
	 * add log entry with precision date.<br>
	 * 
	 * @param aDate
	 * @param aNb1   measurement source number 1
	 * @return entry
	 */
	public MeasurementEntryRaw addLogEntry(final DatePoint aDate, final int aNb1) {
		// Only the date part of a fresh date-time is set, and the entry carries DATE precision.
		final DateTimePoint date = new DateTimePoint();
		date.setDate(aDate);

		final MeasurementEntryRaw ret = new MeasurementEntryRaw(date, EnumTsPrecision.DATE, aNb1);
		// Only the reading data of the new entry is stored. The sorted flag is not cleared, so
		// after setSorted(true) a reading added later is not re-sorted by addConsumption.
		contents.add(ret.getReadingData());
		return ret;
	}

	/**
	 * add log entry with full precision.<br>
	 * 
	 * @param aDate
	 * @return entry
	 */
	public MeasurementEntryRaw addLogEntry(final DateTimePoint aDate) {
		return addLogEntry(aDate, 0);
	}

	/**
	 * add log entry with full precision.<br>
	 * 
	 * @param aDate
	 * @param aNb1   measurement source number 1
	 * @return entry
	 */
	public MeasurementEntryRaw addLogEntry(final DateTimePoint aDate, final int aNb1) {
		final MeasurementEntryRaw ret = new MeasurementEntryRaw(aDate, EnumTsPrecision.DATE_TIME, aNb1);
		contents.add(ret.getReadingData());
		return ret;
	}

	/**
	 * Subtract subtrahend from minuend by the right class.<br>
	 * 
	 * @param aMinuend
	 * @param aSubtrahend
	 * @return difference
	 */
	private static Number substract(final Number aMinuend, final Number aSubtrahend) {
		// Dispatch follows the minuend's runtime class, with the subtrahend converted or cast to
		// match. Short and Byte results become ints through numeric promotion, and Double or any
		// unmatched class ends in double subtraction.
		if (aMinuend instanceof Integer) {
			return aMinuend.intValue() - aSubtrahend.intValue();
		} else if (aMinuend instanceof Long) {
			return aMinuend.longValue() - aSubtrahend.longValue();
		} else if (aMinuend instanceof Double) {
			// handled as double below
		} else if (aMinuend instanceof Float) {
			return aMinuend.floatValue() - aSubtrahend.floatValue();
		} else if (aMinuend instanceof Short) {
			return aMinuend.shortValue() - aSubtrahend.shortValue();
		} else if (aMinuend instanceof Byte) {
			return aMinuend.byteValue() - aSubtrahend.byteValue();
		} else if (aMinuend instanceof BigInteger) {
			return ((BigInteger) aMinuend).subtract((BigInteger) aSubtrahend);
		} else if (aMinuend instanceof BigDecimal) {
			return ((BigDecimal) aMinuend).subtract((BigDecimal) aSubtrahend);
		} else if (aMinuend instanceof DmNumber) {
			// The difference is computed in double and rebuilt with the minuend's valid and
			// minimum digit counts and half-up rounding. The subtrahend must also be a DmNumber or
			// the cast fails.
			final DmNumber minuend = (DmNumber) aMinuend;
			final int minDigits = minuend.getMinDigits();
			final int validDigits = minuend.getValidDigits();
			final double difference = minuend.doubleValue() - ((DmNumber) aSubtrahend).doubleValue();
			return new DmNumber(Double.valueOf(difference), validDigits, minDigits, false, RoundingMode.HALF_UP);
		}
		return aMinuend.doubleValue() - aSubtrahend.doubleValue();
	}

	/**
	 * add consumption from uuid.<br>
	 * 
	 * <pre>
	 * Assumes that the log is ordered with new entries at the top.
	 * </pre>
	 * 
	 * @param aEnum
	 * @param aSubEntries
	 */
	public void addConsumption(final EnumDescription aEnum, final EnumDescriptionExt... aSubEntries) {
		// Without readings there is no first reading to take the column from, so this logs and
		// returns.
		if (contents.isEmpty()) {
			LOG.error("Could not add consumption for empty content");
			return;
		}

		/* find measurement uuid column */
		final String uuid = new SemanticValueMBus(aEnum, aSubEntries).getUid();
		// The first reading, taken before any sorting, serves as the template; its current
		// measurements of the main source must contain the semantic ID.
		final AbstractReadingData<?, ?> fake = contents.get(0);
		final MeasurementSource mainFake = fake.getMainMeasurementSource();
		final Measurement<?> measuFake = fake.getMeasurementsCurrent(mainFake);
		final AbstractMeasurementData<?> measur = measuFake.getMeasurement(uuid);

		EnumDataType dataType = null;
		// The measurement is accepted only if its ID matches exactly and it is a quantity or a
		// number. Anything else is logged and nothing is changed.
		if (measur != null && StringUtils.equals(measur.getSemantic().getUid(), uuid)) {
			dataType = measur.getType();
			if (dataType != EnumDataType.QUANTITY && dataType != EnumDataType.NUMBER) {
				dataType = null;
			}
		}

		if (dataType == null) {
			LOG.warn("Could not find column for semantic ID {} to create consumption for.", uuid);
			return;
		}

		// sortByDateNewToOld does not set the flag, so every call sorts again unless
		// setSorted(true) was called.
		if (!sorted) {
			sortByDateNewToOld();
		}

		Number nextReadOut = null;
		// Runs from the last reading to the first, which after a newest-first sort means oldest to
		// newest. For volumes 50, 47 and 40 from top to bottom, the added values are 0 for 40, 7
		// for 47 and 3 for 50.
		for (int loop = contents.size() - 1; loop >= 0; loop--) {
			final AbstractReadingData<?, ?> readData = contents.get(loop);
			final MeasurementSource mainSrc = readData.getMainMeasurementSource();
			final Measurement measu = readData.getMeasurementsCurrent(mainSrc);
			// Every reading is expected to hold this measurement with the same data type as the
			// first reading, and the casts below depend on it.
			final AbstractMeasurementData<?> col = measu.getMeasurement(uuid);

			Number value;
			if (dataType == EnumDataType.QUANTITY) {
				value = ((MeasurementQuantity<?, ?>) col).getVal();
			} else {
				// dataType is NUMBER
				value = ((MeasurementNumber<?>) col).getValue();
			}

			Number calc;
			if (nextReadOut == null) {
				calc = 0;
			} else {
				calc = substract(value, nextReadOut);
			}

			// The added measurement's semantic is the requested one with LAST appended to its
			// sub-entries.
			final List<EnumDescriptionExt> aggrValueExts = new ArrayList<EnumDescriptionExt>(aSubEntries.length + 1);
			aggrValueExts.addAll(Arrays.asList(aSubEntries));
			aggrValueExts.add(EnumDescriptionExt.LAST);
			AbstractMeasurementData<ISemanticValue> repl;

			if (dataType == EnumDataType.QUANTITY) {
				/* add quantity */
				final MeasurementQuantity<?, ?> quant = (MeasurementQuantity<?, ?>) col;
				final MeasurementQuantity<?, ISemanticValue> newQuant = new MeasurementQuantity<>();
				newQuant.setSemantic(new SemanticValueMBus(aEnum, aggrValueExts));
				// Unit and precision are copied so the difference keeps the source measurement's
				// unit.
				newQuant.setUnit((javax.measure.Unit) quant.getUnit());
				newQuant.setVal(calc);
				newQuant.setPrecision(quant.getPrecision());
				repl = newQuant;
			} else {
				/* add number */
				final MeasurementNumber<ISemanticValue> newNum = new MeasurementNumber<>();
				newNum.setSemantic(new SemanticValueMBus(aEnum, aggrValueExts));
				newNum.setValue(calc);
				repl = newNum;
			}

			// The difference is added to the same current measurement it was computed from.
			measu.addMeasurement(repl);
			// The raw value, not the difference, becomes the subtrahend for the next newer
			// reading.
			nextReadOut = value;
		}
	}

	/**
	 * Add to content.<br>
	 * 
	 * @param aSource
	 */
	public void addContent(final Collection<AbstractReadingData<?, ?>> aSource) {
		// Readings are appended in the collection's iteration order, with no frame check and
		// without touching the sorted flag.
		contents.addAll(aSource);
	}

	/**
	 * Add MBUS telegram (hex string representation) to measurement entity. Source
	 * is HY_GROUP_IRDA.<br>
	 * 
	 * @param aHexString hex MBUS representation
	 */
	public void addHyGroupIrdaTelegram(final HexString aHexString) {
		// The message is stamped with the current system time. The protocol layer is recorded as
		// metadata before the IrDA interpreter decodes it.
		final RawMessage msg = new RawMessage(aHexString.getByteArray(), System.currentTimeMillis());
		msg.setMetaData("EnumProtocolLayer", EnumProtocolLayer.HY_GROUP_IRDA.name());
		final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> reading = //
				IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretHyGroupIrda()
						.interpretFull(msg, null);
		// Readings with a frame format error are dropped without logging.
		if (!reading.isFrameFormatError()) {
			contents.add(reading);
		}
	}

	/**
	 * Add MBUS radio telegram (hex string representation) to measurement
	 * entity.<br>
	 * 
	 * @param aHexString hex MBUS representation
	 */
	public void addPriosRadioTelegram(final HexString aHexString) {
		// Unlike the IrDA path, no protocol metadata is set, and the radio interpreter decodes the
		// bytes directly.
		final RawMessage msg = new RawMessage(aHexString.getByteArray(), System.currentTimeMillis());
		final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> reading = //
				IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusRadio()
						.interpretFull(msg);
		if (!reading.isFrameFormatError()) {
			contents.add(reading);
		}
	}

	/**
	 * add reading data.
	 * 
	 * @param aReading
	 */
	public void addReadingData(final AbstractReadingData<? extends AbstractFrameDescMBus, ISemanticValue> aReading) {
		contents.add(aReading);
	}

	@Override
	public List<AbstractReadingData<?, ?>> getContents() {
		// Read-only view; the readings themselves stay mutable and are changed in place by
		// addConsumption.
		return Collections.unmodifiableList(contents);
	}

	@Override
	public EnumOperationResultType getType() {
		return EnumOperationResultType.MBUS_TELEGRAM;
	}

	@Override
	public void inverseOrder() {
		// Only the order changes and the sorted flag stays as it was, so addConsumption may still
		// sort by date.
		Collections.reverse(contents);
	}

	public boolean isSorted() {
		return sorted;
	}

	@Override
	public void removeLastEntry() {
		// Does nothing on an empty list.
		if (!contents.isEmpty()) {
			contents.remove(contents.size() - 1);
		}
	}

	public void setSorted(final boolean aSet) {
		sorted = aSet;
	}

	@Override
	public void sortByDateNewToOld() {
		// The sort is stable, so readings with equal times keep their relative order; the sorted
		// flag is not set.
		Collections.sort(contents, COMPARATOR);
	}
}
