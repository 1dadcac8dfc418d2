/*
 * Orders parameter and RAM values of mixed types. compare settles nulls itself and hands two
 * non-null values to compareObjects, which tries type pairs in a fixed order and uses the first
 * match. Numeric pairs are compared in the type of the first value, and pairs of unsupported or
 * unequal types fall back to a logged result of 1.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default comparator for parameter and RAM values. Null values are sorted
 * first.
 *
 */
public final class DefaultComparator implements Comparator {

	private static final Logger LOG = LoggerFactory.getLogger(DefaultComparator.class);

	/**
	 * The first operand picks the branch, so the second is converted to its type: Integer 5
	 * against Long 4294967301 compares 5 with intValue 5 and gives 0, while the reverse order
	 * gives a positive result.
	 */
	private static int compareObjects(Object o1, Object o2) {
		// Boolean
		if (o1 instanceof Boolean && o2 instanceof Boolean) {
			return Boolean.compare((Boolean) o1, (Boolean) o2);
		}
		// Float
		if (o1 instanceof Float && o2 instanceof Number) {
			return Float.compare((Float) o1, ((Number) o2).floatValue());
		}
		// Double
		if (o1 instanceof Double && o2 instanceof Number) {
			return Double.compare((Double) o1, ((Number) o2).doubleValue());
		}
		// Integer or Long against a number with a fraction
		if ((o1 instanceof Integer || o1 instanceof Long) && (o2 instanceof Double || o2 instanceof Float || o2 instanceof DmNumber)) {
			return Double.compare(((Number) o1).doubleValue(), ((Number) o2).doubleValue());
		}
		// Integer
		if (o1 instanceof Integer && o2 instanceof Number) {
			return Integer.compare((Integer) o1, ((Number) o2).intValue());
		}
		// Long
		if (o1 instanceof Long && o2 instanceof Number) {
			return Long.compare((Long) o1, ((Number) o2).longValue());
		}
		// DmNumber
		if (o1 instanceof DmNumber && o2 instanceof Number) {
			return Double.compare(((DmNumber) o1).doubleValue(), ((Number) o2).doubleValue());
		}
		// Date
		if (o1 instanceof Date && o2 instanceof Date) {
			// Both calendars use the default time zone and locale, and Calendar.compareTo compares
			// their millisecond instants.
			final Calendar o1Cal = Calendar.getInstance();
			final Calendar o2Cal = Calendar.getInstance();
			o1Cal.setTime((Date) o1);
			o2Cal.setTime((Date) o2);
			return o1Cal.compareTo(o2Cal);
		}
		// HexString
		if (o1 instanceof HexString && o2 instanceof HexString) {
			final HexString h1 = (HexString) o1;
			final HexString h2 = (HexString) o2;
			return h1.compareTo(h2);
		}
		// TimePoint
		if (o1 instanceof TimePoint && o2 instanceof TimePoint) {
			final Calendar o1Cal = Calendar.getInstance();
			final Calendar o2Cal = Calendar.getInstance();
			o1Cal.setTimeInMillis(((TimePoint) o1).getTimeInMillis());
			o2Cal.setTimeInMillis(((TimePoint) o2).getTimeInMillis());
			return o1Cal.compareTo(o2Cal);
		}
		// Enum
		if (o1 instanceof Enum && o2 instanceof Enum) {
			final Enum<?> e1 = (Enum<?>) o1;
			final Enum<?> e2 = (Enum<?>) o2;
			// Enums sort by name ignoring case, not by ordinal, and constants of different enum
			// types are compared too.
			return e1.name().compareToIgnoreCase(e2.name());
		}
		// Fallback strategy
		final Class<?> c1 = o1.getClass();
		// Each object being an instance of the other's class means both have the same runtime
		// class.
		if (o2.getClass().isInstance(o1) && c1.isInstance(o2)) {
			// If both objects provide a compare method it should be used
			if (Comparable.class.isInstance(o1) && Comparable.class.isInstance(o2)) {
				return ((Comparable) o1).compareTo(o2);
			}
			// The assumption can't be proven since we have uncomparable objects
			// Additionally the compare method has no fail details
			LOG.error("Uncomparable objects of unsupported type {} detected. Assume o1 > o2.", c1.getName());
		} else {
			LOG.error("Could not compare Objects of different type: {} vs {}. Assume o1 > o2", o1, o2);
		}
		return 1;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		// Nulls sort before any value, and two nulls are equal.
		if (o1 == null) {
			if (o2 == null) {
				return 0;
			}
			return -1;
		}
		if (o2 == null) {
			return 1;
		}
		return compareObjects(o1, o2);
	}
}
