package com.bridetra.metering.izar.module.internal.iface.device.common.operationresult;


import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.measure.Unit;

import lombok.Data;
import lombok.Getter;

/**
 * Container for an operation result organized as rows of log cells.
 *
 */
public final class OperationResultSimple implements IDeviceOperationResult {

	/**
	 * A Comparator used to sort result including date and time in descending order.
	 */
	private static final DateComparator COMPARATOR = new DateComparator();

	/**
	 * The ids of the columns.
	 */
	private final Set<Object> columns = new LinkedHashSet<>();
	/**
	 * The contained result.
	 */
	private final List<SimpleLogRow> contents = new ArrayList<>(20);

	/**
	 * Flag whether date is given for any of the added rows.
	 */
	private boolean dateAvailable = false;

	/**
	 * Flag whether time is given for any of the added rows.
	 */
	private boolean timeAvailable = false;
	
	/**
	 * Add a new entry to the contents
	 *
	 * @param date the date at which the entry applies
	 * @param time the time at which the entry applies
	 * @return the created row. Add elements to this.
	 */
	public SimpleLogRow addLogEntry(final DatePoint date, final TimePoint time) {
		// The row keeps this result as its parent, so keys added to the row later are registered
		// as columns here.
		final SimpleLogRow row = new SimpleLogRow(this, date, time);
		
		// These flags only ever switch on. Removing or reordering rows never clears them.
		dateAvailable |= date != null;
		timeAvailable |= time != null;
		
		contents.add(row);
		return row;
	}
	
	/**
	 * Add a new log entry to the contents.
	 *
	 * @param date the date and time at which the entry applies
	 * @return the created row. Add elements to this.
	 */
	public SimpleLogRow addLogEntry(DateTimePoint date) {
		if(date==null) {
			// A null date-time gives a row with neither date nor time, which sorts after all dated
			// rows.
			return addLogEntry(null, null);
		}
		return addLogEntry(date.getDate(), date.getTime());
	}

	/**
	 * Adds a driver level result to the internal result. The columns and rows are appended.
	 *
	 * @param driverLevelResult - the result to add.
	 */
	public void addResult(final OperationResultSimple driverLevelResult) {
		// Duplicate column ids are ignored and new ones are appended after the existing ones. The
		// merged rows keep their original parent, so later addEntry calls on them register columns
		// in the source result, not in this one.
		columns.addAll(driverLevelResult.columns);
		for (final SimpleLogRow row : driverLevelResult.getContents()) {
			this.dateAvailable |= row.getDate() != null;
			this.timeAvailable |= row.getTime() != null;
			
			contents.add(row);
		}
	}

	/**
	 * Get an unmodifiable set of all column ids. The order is the order of appearance during addEntry() calls.
	 *
	 * @return immutable set of all column Ids
	 */
	public Set<Object> getColumnIds() {
		return Collections.unmodifiableSet(columns);
	}

	@Override
	public List<SimpleLogRow> getContents() {
		return Collections.unmodifiableList(contents);
	}

	@Override
	public EnumOperationResultType getType() {
		return EnumOperationResultType.SIMPLE;
	}
	
	@Override
	public void inverseOrder() {
		Collections.reverse(this.contents);
	}

	/**
	 * @return {@code true} if any row contains a date element
	 */
	public boolean isDateAvailable() {
		return dateAvailable;
	}
	
	/**
	 * @return {@code true} if any row contains a time element
	 */
	public boolean isTimeAvailable() {
		return timeAvailable;
	}

	/**
	 * Removes the last inserted entry.
	 * No effect if empty.
	 */
	@Override
	public void removeLastEntry() {
		if (!contents.isEmpty()) {
			contents.remove(contents.size() - 1);
		}
	}

	@Override
	public void sortByDateNewToOld() {
		// Collections.sort is stable, so rows with equal date and time keep their insertion order.
		Collections.sort(contents, COMPARATOR);
	}

	//- A log row, containing log cells for one point in time.
	@Getter
	public static final class SimpleLogRow {
		/**
		 * the date of this entry.
		 * Can be null if date/time is not available.
		 */
		private final DatePoint date;

		/**
		 * the entries of this row.
		 */
		private final Map<Object, SimpleLogCell> entries = new LinkedHashMap<>();
		/**
		 * the parent (to add columns ids to)
		 */
		private final OperationResultSimple parent;
		/**
		 * the time of this entry. Can be null if time is not available.
		 */
		private final TimePoint time;

		public SimpleLogRow(final OperationResultSimple parent, final DatePoint date, final TimePoint time) {
			this.parent = parent;
			this.date = date;
			this.time = time;
		}

		/**
		 * Add a new value in this row.
		 *
		 * @param key the key for this value. Required to later identify the column.
		 * @param type the type of the column
		 * @param value the value itself, e.g. 1.337 or an instance of Object
		 */
		public void addEntry(final Object key, final EnumParameterType type, final Object value) {
			// A second value under the same key replaces the earlier cell but keeps the key's
			// original position in the row.
			entries.put(key, new SimpleLogCell(type, value, null));
			parent.columns.add(key);
		}

		/**
		 * Add a new value in this row.
		 *
		 * @param key the key for this value. Required to later identify the column.
		 * @param type the type of the column
		 * @param value the value itself, e.g. 1.337 or an instance of Object
		 * @param unit the unit of this value
		 */
		public void addEntry(final Object key, final EnumParameterType type, final Object value, final Unit<?> unit) {
			entries.put(key, new SimpleLogCell(type, value, unit));
			parent.columns.add(key);
		}

		/**
		 * Adds cell with given ints to represent drivers status code.
		 * If not applicable use {@code addEntry(..)}
		 * @param statusCode the status code to add
		 */
		public void addInfoCodeManufacturerSpecific(int[] statusCode) {
			//- Use SemanticValueMBus with fixed values for this purpose.
			String colId = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS, 
					SemanticValueMBus.EnumFunctionField.MAX).getUid();
			// The column id is built from fixed values, so repeated calls on one row overwrite the
			// same cell.
			SimpleLogCell infoCode = new SimpleLogCell(EnumParameterType.HEX_STRING, new HexString(statusCode), null);
			entries.put(colId, infoCode);
			parent.columns.add(colId);
		}

		/**
		 * Get an unmodifiable map of all cells added using one of the add functions.
		 * The order is the order of appearance during add() calls
		 *
		 * @return immutable map of all cells given to this row.
		 */
		public Map<Object, SimpleLogCell> getEntries() {
			return Collections.unmodifiableMap(entries);
		}
	}

	//- A log cell, containing an entry of one set row and one set column
	@Data
	public static class SimpleLogCell {
		/**
		 * the type of this entry.
		 */
		private final EnumParameterType type;
		/**
		 * wraps the value of this entry
		 */
		private final Object value;
		/**
		 * The unit of this value. Can be null
		 * (e.g. number)
		 */
		private final Unit<?> unit;

		/**
		 * @return {@code true} if this cell has a unit set
		 */
		public boolean hasUnit() {
			return unit != null;
		}

	}
	
	
	/**
	 * Used to compare the result content by date/time
	 */
	public static final class DateComparator implements Comparator<SimpleLogRow> {

		/**
		 * There is no public constructor, so the single shared COMPARATOR is the only instance.
		 */
		private DateComparator() {
		}

		@Override
		public int compare(SimpleLogRow o1, SimpleLogRow o2) {
			if(o1==o2) {
				//- Quick exit if identical
				return 0;
			}
			// The date decides first, and the time only breaks ties. A missing or invalid date
			// compares lowest, so after the negation below such rows sort last: dates 5, 3 and
			// none end up as 5, 3, none.
			int value = compareInternally(checkDateNull(o1), checkDateNull(o2));
			if(value==0) {
				value = compareInternally(checkTimeNull(o1), checkTimeNull(o2));
			}
			// Negating turns the ascending comparison into newest-first order.
			return -1*value;
		}
		
		/**
		 * Handle null values of SimpleLogRow and their date 
		 * @param row to check
		 * @return null or date
		 */
		private static DatePoint checkDateNull(SimpleLogRow row) {
			// An invalid date is treated exactly like an absent one.
			if(row==null || row.getDate()==null || row.getDate().isInvalid()) {
				return null;
			}
			return row.getDate();			
		}
		

		/**
		 * Handle null values of SimpleLogRow and their time 
		 * @param row to check
		 * @return null or time
		 */
		private static TimePoint checkTimeNull(SimpleLogRow row) {
			if(row==null || row.getTime()==null || row.getTime().isInvalid()) {
				return null;
			}
			return row.getTime();			
		}
		
		/**
		 * The reference check returns 0 when both sides are null. A null left side counts as
		 * smaller than any value.
		 */
		private static <T extends Comparable<T>> int compareInternally(T left, T right) {
			if(left!=right) {
				if(left==null) {
					return -1;
				}
				if(right==null) {
					return 1;
				}
				return left.compareTo(right);
			}
			return 0;
		}		
	}
}
