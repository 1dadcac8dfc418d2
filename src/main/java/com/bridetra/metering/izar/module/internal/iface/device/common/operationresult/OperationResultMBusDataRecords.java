/*
 * Collects readout log rows and derives consumption columns from them. Each row is a dated entry
 * holding a list of measurement columns. addLogEntry appends a row whose date column has a
 * semantic chosen by the requested precision. addConsumption finds a column by semantic ID in the
 * first row and sorts the rows newest first by date unless the sorted flag is already set. It then
 * walks from the oldest row to the newest and inserts, beside that column, the difference to the
 * previous older row. The sorted flag is shared by sortByDateNewToOld, inverseOrder, setSorted and
 * addConsumption, and it decides whether addConsumption sorts again.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common.operationresult;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IMeasurementEntry;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * MBUS Data records.<br>
 */
public final class OperationResultMBusDataRecords implements IDeviceOperationResult {

	public static final class DateSorterNewToOld implements Comparator<IMeasurementEntry> {
		/**
		 * private.
		 */
		private DateSorterNewToOld() {
			super();
		}

		/**
		 * Orders entries by date, newest first, using dates from getDateNullChecks, which reports
		 * missing or invalid dates as null.
		 */
		@Override
		public int compare(final IMeasurementEntry aObj1, final IMeasurementEntry aObj2) {

			DateTimePoint first = getDateNullChecks(aObj1);
			DateTimePoint second = getDateNullChecks(aObj2);

			int retVal;
			// An undated first entry against a dated one yields -1, which the final negation turns
			// into 1, so it sorts after the dated entry; two undated entries compare equal.
			if (first == null && second != null) {
				retVal = -1;
			} else if (first != null) {
				retVal = first.compareTo(second);
			} else {
				retVal = 0;
			}

			// Negating reverses the natural date order, so of a later and an earlier date the
			// later one comes first.
			return retVal * -1;
		}

		/**
		 * return message date of abstract readout or NULL if unavailable.
		 * 
		 * @param aInput
		 * @return ComparableDate or null
		 */
		private static DateTimePoint getDateNullChecks(final IMeasurementEntry aInput) {
			// Any missing link in the chain of entry, date measurement, value and calendar date
			// yields null. A value flagged all invalid, or one with an invalid date part, also
			// yields null, so such entries sort as undated.
			if (aInput == null || aInput.getDate() == null || aInput.getDate().getValue() == null
					|| aInput.getDate().getValue().getDate() == null) {
				LOG.debug("Entry has null element");
				return null;
			} else if (aInput.getDate().getValue().isAllInvalid() || aInput.getDate().getValue().getDate().isInvalid()) {
				LOG.debug("Entry has invalid element");
				return null;
			} else {
				return aInput.getDate().getValue();
			}
		}
	}

	/** MBUS date sorter. */
	private static final DateSorterNewToOld COMPARATOR = new DateSorterNewToOld();

	/** LOG */
	private static final Logger LOG = LoggerFactory.getLogger(OperationResultMBusDataRecords.class);

	/** contents */
	private final List<IMeasurementEntry> contents = new ArrayList<>(100);

	/** sorted? */
	private boolean sorted;

	/**
	 * add log entry with full precision.<br>
	 * 
	 * @param aDate
	 */
	public MeasurementEntry addLogEntry(final DateTimePoint aDate) {
		return addLogEntry(aDate, EnumTsPrecision.DATE_TIME);
	}

	/**
	 * add log entry with reduced precision (date).<br>
	 * 
	 * @param aDate
	 */
	public MeasurementEntry addLogEntry(final DatePoint aDate) {
		// The date is widened to a date-time but tagged with DATE precision, so its semantic
		// becomes DATE rather than DATE_TIME.
		return addLogEntry(new DateTimePoint(aDate), EnumTsPrecision.DATE);
	}

	/**
	 * add log entry with precision .<br>
	 * 
	 * @param aDate
	 * @param aPrecision
	 */
	public MeasurementEntry addLogEntry(final DateTimePoint aDate, final EnumTsPrecision aPrecision) {
		SemanticValueMBus semant;
		// DATE gets a DATE semantic, while DATE_TIME and every other precision fall back to a
		// DATE_TIME semantic; the precision itself is stored unchanged on the date value.
		switch (aPrecision) {
		case DATE:
			semant = new SemanticValueMBus(EnumDescription.DATE);
			break;
		case DATE_TIME:
		default:
			semant = new SemanticValueMBus(EnumDescription.DATE_TIME);
			break;
		}

		MeasurementDate date = new MeasurementDate<>(aDate);
		date.setValuePrecision(aPrecision);
		date.setSemantic(semant);

		final MeasurementEntry ret = new MeasurementEntry(date);
		// The row is appended at the end and the sorted flag is left as it is, so a row added
		// after a sort is only sorted again if setSorted(false) is called before addConsumption.
		contents.add(ret);
		return ret;
	}

	/**
	 * Add consumption value to log. Assumes that the content is ordered with new
	 * entries at the top.
	 * 
	 * @param aDataType   -- expected abstract data type found in log to be read
	 * @param aColNo      -- column to be read
	 * @param aEnum       -- top level semantic
	 * @param aSubEntries -- sub level semantics
	 */
	private void addConsumptionValue(final EnumDataType aDataType, final int aColNo, final EnumDescription aEnum,
			final EnumDescriptionExt... aSubEntries) {

		// Holds the source value of the previously visited, older row; it is null only for the
		// oldest row, whose consumption is therefore 0.
		Number nextReadOut = null;
		// Runs from the last row to the first, which after a newest-first sort means oldest to
		// newest. For values 130, 120 and 100 from top to bottom, it yields 0 for 100, then 20 for
		// 120 and 10 for 130.
		for (int loop = contents.size() - 1; loop >= 0; loop--) {
			// The cast holds for rows built by addLogEntry. The column index found in the first
			// row is applied to every row, so all rows must share the same column layout.
			final MeasurementEntry entry = (MeasurementEntry) contents.get(loop);
			final List<AbstractMeasurementData<ISemanticValue>> linearContent = entry.getValuesModifiable();
			final AbstractMeasurementData<ISemanticValue> col = linearContent.get(aColNo);

			MeasurementQuantity quant;
			MeasurementNumber num;
			// A column is used only if its class matches the type found by searchUuid; otherwise
			// both references stay null.
			if (aDataType == EnumDataType.QUANTITY && col instanceof MeasurementQuantity) {
				quant = (MeasurementQuantity) col;
				num = null;
			} else if (aDataType == EnumDataType.NUMBER && col instanceof MeasurementNumber) {
				quant = null;
				num = (MeasurementNumber) col;
			} else {
				quant = null;
				num = null;
			}

			Number value;
			if (quant != null) {
				value = quant.getValue().getValue();
			} else if (num != null) {
				value = num.getValue();
			} else {
				// A mismatched column is logged and counted as 0. Because quant is then null, the
				// derived column below becomes a number.
				LOG.warn("Unexpected type of measurement found: {}", col.getClass().getName());
				value = 0;
			}

			Number calc;
			if (nextReadOut == null) {
				calc = 0;
			} else {
				calc = substract(value, nextReadOut);
			}

			// The derived semantic is the requested one with LAST appended to its sub-entries.
			final List<EnumDescriptionExt> aggrValueExts = new ArrayList<EnumDescriptionExt>(aSubEntries.length + 1);
			aggrValueExts.addAll(Arrays.asList(aSubEntries));
			aggrValueExts.add(EnumDescriptionExt.LAST);
			AbstractMeasurementData<ISemanticValue> repl;

			if (quant == null) {
				final MeasurementNumber<ISemanticValue> newNum = new MeasurementNumber<>();
				newNum.setSemantic(new SemanticValueMBus(aEnum, aggrValueExts));
				newNum.setValue(calc);
				repl = newNum;
			} else {
				// Unit and precision are copied from the source column, so the difference is
				// expressed like the reading it came from.
				final MeasurementQuantity<?, ISemanticValue> newQuant = new MeasurementQuantity<>();
				newQuant.setSemantic(new SemanticValueMBus(aEnum, aggrValueExts));
				newQuant.setUnit(quant.getUnit());
				newQuant.setVal(calc);
				newQuant.setPrecision(quant.getPrecision());
				repl = newQuant;
			}

			// Inserting right after the source column shifts later columns of this row by one.
			// Each addConsumption call runs searchUuid again, so later lookups see the new
			// positions.
			linearContent.add(aColNo + 1, repl);
			// The raw value, not the difference, becomes the subtrahend for the next newer row.
			nextReadOut = value;
		}

	}

	/**
	 * Find uuid.<br>
	 * 
	 * @param aEnum
	 * @param aSubEntries
	 * @return data type and column index, each null if not found.
	 */
	private Pair<EnumDataType, Integer> searchUuid(final EnumDescription aEnum,
			final EnumDescriptionExt... aSubEntries) {
		// Only the first row is scanned, and the first column whose semantic ID matches is taken.
		final String uuid = new SemanticValueMBus(aEnum, aSubEntries).getUid();
		final List<AbstractMeasurementData<ISemanticValue>> vars = contents.get(0).getValues();
		final Iterator<AbstractMeasurementData<ISemanticValue>> iter = vars.iterator();
		EnumDataType dataType = null;
		Integer colNo = null;
		while (iter.hasNext()) {
			final AbstractMeasurementData<ISemanticValue> var = iter.next();
			if (StringUtils.equals(var.getSemantic().getUid(), uuid)) {
				final EnumDataType typ = var.getType();
				// A match of any other data type leaves dataType null, so addConsumption skips it
				// even though colNo is set.
				if (typ == EnumDataType.QUANTITY || typ == EnumDataType.NUMBER) {
					dataType = typ;
				}
				colNo = vars.indexOf(var);
				break;
			}
		}

		if (dataType == null) {
			LOG.warn("Could not find column for semantic ID {} to create consumption for.", uuid);
		}
		return new Pair<EnumDataType, Integer>(dataType, colNo);
	}

	/**
	 * Subtract subtrahend from minuend by the right class.<br>
	 * 
	 * @param aMinuend
	 * @param aSubtrahend
	 * @return difference
	 */
	private static Number substract(final Number aMinuend, final Number aSubtrahend) {
		// Dispatch follows the minuend's runtime class, with the subtrahend converted to the same
		// primitive. Short and Byte results become ints through numeric promotion. BigInteger and
		// BigDecimal minuends need a subtrahend of the same class or the cast fails. Double and
		// any unmatched class end in double subtraction.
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
		}
		return aMinuend.doubleValue() - aSubtrahend.doubleValue();
	}

	/**
	 * add consumption for column.<br>
	 * 
	 * @param aEnum
	 * @param aSubEntries
	 */
	public void addConsumption(final EnumDescription aEnum, final EnumDescriptionExt... aSubEntries) {
		// With no rows there is no first row to search, so this logs and returns without changes.
		if (contents.isEmpty()) {
			LOG.error("Could not add consumption for empty content");
			return;
		}

		final Pair<EnumDataType, Integer> pair = searchUuid(aEnum, aSubEntries);
		final EnumDataType type = pair.getElt1();
		final Integer colNo = pair.getElt2();
		// An unknown semantic or an unsupported column type leaves the content unchanged.
		if (type == null || colNo == null) {
			return;
		}

		// Sorting happens after the search, so the column index comes from the row that was first
		// before sorting.
		if (!sorted) {
			sortByDateNewToOld();
		}

		addConsumptionValue(type, colNo, aEnum, aSubEntries);
	}

	@Override
	public List<IMeasurementEntry> getContents() {
		// The view is read-only but reflects later additions, and the entries stay mutable, since
		// addConsumption changes them in place.
		return Collections.unmodifiableList(contents);
	}

	@Override
	public EnumOperationResultType getType() {
		return EnumOperationResultType.MBUS_DATA_RECORDS;
	}

	@Override
	public void inverseOrder() {
		// Marks the list as sorted, so a later addConsumption uses the reversed order as it stands
		// instead of sorting by date.
		Collections.reverse(contents);
		sorted = true;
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
		// Collections.sort is stable, so rows with equal or missing dates keep their relative
		// order.
		Collections.sort(contents, COMPARATOR);
		sorted = true;
	}
}
