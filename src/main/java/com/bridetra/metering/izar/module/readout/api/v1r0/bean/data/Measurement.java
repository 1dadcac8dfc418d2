package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementation if a measurement.
 * 
 *
 * @param <S>
 *            type of processed measurement data
 */
public class Measurement<S extends ISemanticValue> implements
		Iterable<AbstractMeasurementData<S>> {

	/** The timestamp of the measurement. */
	private DateTimePoint timePoint;

	/** The values of the measurement. */
	private final List<AbstractMeasurementData<S>> measurementValues = new LinkedList<AbstractMeasurementData<S>>();

	/** Map for access to measured values via their id. */
	private final Map<String, List<AbstractMeasurementData<S>>> measurementMap = new TreeMap<String, List<AbstractMeasurementData<S>>>();

	/** The device status. */
	private final Set<DeviceErrorDesc> deviceStates = new HashSet<DeviceErrorDesc>();

	/** Flag indicating whether a measurement is a regular (due-date) measurement. */
	private boolean isDueDate = false;

	/** Flag indicating whether a measurement is a (regular) log value. */
	private boolean isLogValue = false;

	/**
	 * This field tells how many date time values passed (vs.
	 * {@link #isDueDate}).
	 */
	private int dateCounter;

	/** Precision of the time stamp of the measurement. */
	private EnumTsPrecision tsPrecision = EnumTsPrecision.DATE_TIME;

	/**
	 * Set the date of the measurement with an unknown time.
	 * 
	 * @param datePoint
	 *            The date of the measurement.
	 */
	public final void setTimePoint(DatePoint datePoint) {
		// The time part is created invalid, so the overload below lowers the precision to DATE.
		setTimePoint(new DateTimePoint(datePoint, TimePoint.createInvalid()));
	}

	/**
	 * Set the time stamp of the measurement.
	 * 
	 * If the time of the given point is {@link TimePoint#isInvalid() invalid}
	 * this instance is resetting its {@link #getTsPrecision() time-stamp
	 * precision} to {@link EnumTsPrecision#DATE date-value}.
	 * 
	 * @param timePoint
	 *            the time of the measurement
	 */
	public final void setTimePoint(DateTimePoint timePoint) {
		// This setter only ever lowers the precision to DATE. A later call with a valid time keeps
		// DATE until setTsPrecision or the three-argument overload sets it back.
		this.timePoint = timePoint;
		// timePoint must not be null here, since getTime() is called on it.
		if (timePoint.getTime().isInvalid()) {
			tsPrecision = EnumTsPrecision.DATE;
		}
	}

	/**
	 * Manual override of setTimePoint, so precision can be set from a higher
	 * instance.
	 * 
	 */
	public final void setTimePoint(final DateTimePoint dTP,
			final EnumTsPrecision precision) {
		// Unlike the two-argument setter, the precision is taken exactly as given, even when the
		// time part is invalid.
		timePoint = dTP;
		tsPrecision = precision;
	}

	/**
	 * Gets the first line of the toString
	 * 
	 * @return builder containing the time stamp and the due-date flag
	 */
	private StringBuilder getFirstMessageLine() {
		final StringBuilder sb = new StringBuilder();

		// Without a time point the line starts directly with " isDueDate=".
		if (timePoint != null) {
			final DatePoint datePoint = timePoint.getDate();
			// Only DATE hides the time part. Any other precision, including null, prints both date
			// and time.
			if (tsPrecision == EnumTsPrecision.DATE) {
				sb.append("Date=").append(datePoint);
			} else {
				final TimePoint timePoint = this.timePoint.getTime();
				sb.append("Date/Time=").append(datePoint).append(' ')
						.append(timePoint);
			}
		}
		sb.append(" isDueDate=").append(isDueDate).append(",\n");
		return sb;
	}

	/**
	 * The list must not be null. Duplicates collapse because device states are held in a set.
	 */
	public void addAllDeviceStates(List<DeviceErrorDesc> deviceState) {
		deviceStates.addAll(deviceState);
	}

	public void addDeviceState(DeviceErrorDesc deviceState) {
		deviceStates.add(deviceState);
	}

	/**
	 * Add a generic measurement.
	 * 
	 * @param newMeasurementData
	 *            generic measurement to add
	 */
	@SuppressWarnings("unchecked")
	public final void addMeasurement(
			final AbstractMeasurementData<? extends S> newMeasurementData) {

		// A null entry is ignored without any error.
		if (newMeasurementData != null) {

			// Every entry goes into the ordered list, even one without an id. Only entries with an
			// id are also indexed in the map.
			this.measurementValues.add((AbstractMeasurementData<S>) newMeasurementData);

			String id = newMeasurementData.getId();

			if (id != null) {

				// Entries sharing an id are kept in arrival order under that key. The map itself
				// is sorted by id.
				List<AbstractMeasurementData<S>> measurementList = this.measurementMap
						.get(id);

				if (measurementList == null) {

					measurementList = new LinkedList<AbstractMeasurementData<S>>();
					measurementList
							.add((AbstractMeasurementData<S>) newMeasurementData);
					this.measurementMap.put(id, measurementList);

				} else {

					measurementList
							.add((AbstractMeasurementData<S>) newMeasurementData);
				}
			}
		}
	}

	/**
	 * Access to all values within the module measurement.
	 * 
	 * @return a {@link List} containing all measured values.
	 */
	@Deprecated
	public List<AbstractMeasurementData<S>> getAllMeasurement() {
		// This is built from the id map, so entries without an id are missing and the order
		// follows the sorted ids. Use iterator() for all entries in insertion order.
		final List<AbstractMeasurementData<S>> result = new ArrayList<AbstractMeasurementData<S>>();
		for (final List<AbstractMeasurementData<S>> m : this.measurementMap
				.values()) {
			result.addAll(m);
		}
		return result;
	}

	/**
	 * This method returns how many times the date counter was increased.
	 * 
	 * @return number of date time values passed.
	 */
	public int getDateCounter() {
		return dateCounter;
	}

	public Set<DeviceErrorDesc> getDeviceStates() {
		// This is a read-only view, so states added later still show through it.
		return Collections.unmodifiableSet(deviceStates);
	}

	/**
	 * Access a measurement identified by id.
	 * 
	 * @param id
	 *            id to select type of measurement
	 * @return if no entries for 'id' on this measurement has been recognized
	 *         <code>null</code>. Otherwise the first entry of all measurements
	 *         matching 'id'.
	 */
	public final AbstractMeasurementData<S> getMeasurement(final String id) {
		// Lists in the map are never empty, because removeMeasurement drops a key with its last
		// entry. So get(0) is valid whenever the key exists.
		final List<AbstractMeasurementData<S>> lm = this.measurementMap.get(id);
		return lm == null ? null : lm.get(0);
	}

	public int getMeasurementCount() {
		// Entries without an id are counted as well, so this can exceed the number reachable
		// through the ids.
		return measurementValues.size();
	}

	/**
	 * Access all IDs of the measured values.
	 * 
	 * @return {@link ArrayList} containing all ids of measured values.
	 */
	public final Collection<String> getMeasurementIds() {
		// The ids are copied, in sorted order, so changes by the caller do not reach the map.
		return new ArrayList<String>(this.measurementMap.keySet());
	}

	/**
	 * Access a measurement identified by id.
	 * 
	 * @param id
	 *            id to select type of measurement
	 * @return if no entries for 'id' on this measurement has been recognized
	 *         <code>null</code>. Otherwise the all measurements matching 'id'.
	 */
	public final List<AbstractMeasurementData<S>> getMeasurements(
			final String id) {
		// This returns the map's own list. Changing it would leave it out of step with the ordered
		// value list.
		return this.measurementMap.get(id);
	}

	public DateTimePoint getTimePoint() {
		return timePoint;
	}

	/**
	 * Returns the set time-stamp precision. {@link EnumTsPrecision} indicates
	 * whether this instance contains a real
	 * {@link EnumTsPrecision#DATE_TIME time-value} or just a
	 * {@link EnumTsPrecision#DATE date-value}.
	 * 
	 * @return by default {@link EnumTsPrecision#DATE_TIME}
	 */
	public final EnumTsPrecision getTsPrecision() {
		return tsPrecision;
	}

	public void increaseDateCounter() {
		dateCounter++;
	}

	/**
	 * Check if a measurement is a regular (due-date) measurement.
	 * 
	 * @return <code>true</code> if measurement is due-date. Otherwise
	 *         <code>false</code>.
	 */
	public boolean isDueDate() {
		return isDueDate;
	}

	/**
	 * Check if a measurement is a (regular) log value.
	 * 
	 * @return <code>true</code> if measurement is a log value. Otherwise
	 *         <code>false</code>.
	 */
	public boolean isLogValue() {
		return isLogValue;
	}

	/**
	 * Access all values within the module measurement.
	 * 
	 * @return an {@link Iterator} containing all measured values.
	 */
	@Override
	public Iterator<AbstractMeasurementData<S>> iterator() {
		return this.measurementValues.iterator();
	}

	/**
	 * Take out/delete measurement value from measurement.
	 * 
	 * @param measurementData
	 *            value to take out
	 */
	public final void removeMeasurement(AbstractMeasurementData<S> measurementData) {

		if (measurementData != null) {

			// Removal uses equals and drops the first matching entry from each collection.
			this.measurementValues.remove(measurementData);
			String id = measurementData.getId();

			if (id != null) {

				List<AbstractMeasurementData<S>> measurementList = this.measurementMap
						.get(id);

				if (measurementList != null && !measurementList.isEmpty()) {

					measurementList.remove(measurementData);

					// An emptied list is dropped so the id disappears from getMeasurementIds and
					// getMeasurement never meets an empty list.
					if (measurementList.isEmpty()) {
						this.measurementMap.remove(id);
					}
				}
			}
		}
	}

	public void setDueDate(boolean isDueDate) {
		this.isDueDate = isDueDate;
	}

	/**
	 * Set measurement-flag for log value.
	 * 
	 * @param isLogValue
	 *            <code>true</code> if measurement is a log value. Otherwise
	 *            <code>false</code>.
	 */
	public void setLogValue(boolean isLogValue) {
		this.isLogValue = isLogValue;
	}

	public final void setTsPrecision(final EnumTsPrecision tsPrecision) {
		this.tsPrecision = tsPrecision;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		final StringBuilder sb = getFirstMessageLine();
		sb.append("values=[");
		List<String> dataStrings = new LinkedList<String>();
		for (final AbstractMeasurementData<S> measurementData : measurementValues) {
			dataStrings.add(measurementData.toString());
		}
		// Entries are joined in insertion order, for example "{ a }, { b }".
		sb.append(StringUtils.join(dataStrings, ", "));
		sb.append(']');
		return sb.toString();
	}

	public String toStringHumanReadable(String indention) {

		final StringBuilder sb = getFirstMessageLine();

		sb.append(indention).append("values=[\n");
		List<String> dataStrings = new LinkedList<String>();

		for (final AbstractMeasurementData<S> measurementData : this.measurementValues) {
			// Each value goes on its own line, indented by the given prefix plus one tab.
			dataStrings.add(indention + "\t" + measurementData.toString());
		}

		sb.append(StringUtils.join(dataStrings, ",\n")).append("\n").append(indention).append("]\n");

		return sb.toString();
	}
}
