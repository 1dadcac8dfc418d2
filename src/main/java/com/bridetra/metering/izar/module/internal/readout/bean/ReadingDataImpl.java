/*
 * Holds the result of reading one frame: the raw message, the decoded frame description, the
 * payload and the measurements found in it, grouped by source uid. Three maps keyed by uid share
 * state: the sources, the current measurement at time point 0, and a per-uid history keyed by
 * positive time points. The getOrCreate methods are the write path; on first use of a uid they
 * register the source, which also creates its empty history map, before storing a measurement. All
 * maps are TreeMaps, so sources iterate in uid string order and history in ascending time point
 * order, and the list getters and both toString methods keep that order.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Implémentation de AbstractReadingData.<br>
 */
public class ReadingDataImpl<F extends AbstractFrameDesc, S extends ISemanticValue> extends AbstractReadingData<F, S> {

	/**
	 * Stored and returned as the caller's array, with no copy.
	 */
	private byte[]					payload;

	private EnumParsingLevel		frameParsingLevel;

	/**
	 * Registered sources by uid; its key set drives both toString methods.
	 */
	private final Map<String, MeasurementSource>				measurementSources					= new TreeMap<String, MeasurementSource>();

	/**
	 * Time point 0 per uid, kept apart from the history map.
	 */
	private final Map<String, Measurement<S>>				currentMeasurements					= new TreeMap<String, Measurement<S>>();

	/**
	 * Per uid, the measurements for time points above 0, each marked as due date or log by its
	 * isDueDate value.
	 */
	private final Map<String, Map<Integer, Measurement<S>>>	timePointMeasurements				= new TreeMap<String, Map<Integer, Measurement<S>>>();

	private RawMessage				rawMessage;

	private F						frameDescription;

	private boolean					frameFormatError;

	/**
	 * Uses the meter id of the frame description when one is set; otherwise a SENSOR device with
	 * "000" is built afresh on each call.
	 */
	private Identifiable getDefaultIdentifiable() {
		Identifiable defaultIdentifiable;
		if (frameDescription != null && frameDescription.getMeterId() != null) {
			defaultIdentifiable = frameDescription.getMeterId();
		}else{
			defaultIdentifiable = new IdentifiableDevice(EnumIdentifiableGroup.SENSOR, "000");
		}
		return defaultIdentifiable;
	}

	public ReadingDataImpl() {
		super();
	}

	public ReadingDataImpl(final RawMessage rawMessage) {
		this();
		this.setRawMessage(rawMessage);
	}

	/**
	 * Empties all three maps, so the next getOrCreate call registers its source again.
	 */
	public final void clearMeasurements() {
		currentMeasurements.clear();
		timePointMeasurements.clear();
		measurementSources.clear();
	}

	/**
	 * Null when no source is registered or the main source has no time point 0 measurement.
	 */
	public final Measurement<S> getMainMeasurement() {
		return getMeasurementsCurrent(getMainMeasurementSource());
	}

	@Override
	public final F getFrameDescription() {
		return this.frameDescription;
	}

	@Override
	public final EnumParsingLevel getFrameParsingLevel() {
		return this.frameParsingLevel;
	}

	/**
	 * Source dont l'uid se termine par "000", sinon la première source.
	 */
	@Override
	public MeasurementSource getMainMeasurementSource() {
		// The lowest uid is the fallback. The first entry is checked before the scan of the
		// remaining entries, so the first uid ending in "000" wins.
		if (measurementSources.isEmpty())
			return null;
		Iterator<Entry<String, MeasurementSource>> it = measurementSources.entrySet().iterator();
		Map.Entry<String, MeasurementSource> first = it.next();
		MeasurementSource defaultSource = first.getValue();
		if (first.getKey().endsWith("000"))
			return defaultSource;
		while (it.hasNext()) {
			Map.Entry<String, MeasurementSource> pairs = it.next();
			if (pairs.getKey().endsWith("000"))
				return pairs.getValue();
		}
		return defaultSource;
	}

	@Override
	public final List<MeasurementSource> getMeasurementSources() {
		// A new list on each call, in uid order.
		return new ArrayList<MeasurementSource>(measurementSources.values());
	}

	@Override
	public List<Measurement<S>> getMeasurements(final MeasurementSource source) {
		// Collections.EMPTY_LIST is shared and immutable, so callers must not add to the list
		// returned on this path.
		if (source == null || source.getUid() == null)
			return Collections.EMPTY_LIST;
		return getMeasurements(source.getUid().getUid());
	}

	@Override
	public List<Measurement<S>> getMeasurements(final String uid) {
		// The current measurement comes first, then log entries in ascending time point order; due
		// date entries are left out.
		final List<Measurement<S>> measurements = new LinkedList<Measurement<S>>();
		final Measurement<S> current = getMeasurementsCurrent(uid);
		if (current != null) {
			measurements.add(current);
		}
		measurements.addAll(getMeasurementsLog(uid));
		return measurements;
	}

	@Override
	public final Measurement<S> getMeasurementsCurrent(final MeasurementSource source) {
		if (source == null || source.getUid() == null)
			return null;
		return getMeasurementsCurrent(source.getUid().getUid());
	}

	@Override
	public final Measurement<S> getMeasurementsCurrent(final String uid) {
		return currentMeasurements.get(uid);
	}

	@Override
	public List<Measurement<S>> getMeasurementsDueDate(final MeasurementSource source) {
		if (source == null || source.getUid() == null)
			return Collections.EMPTY_LIST;
		return getMeasurementsDueDate(source.getUid().getUid());
	}

	@Override
	public List<Measurement<S>> getMeasurementsDueDate(final String uid) {
		// Keeps only the entries marked as due date, in ascending time point order.
		if (timePointMeasurements.containsKey(uid)) {
			final List<Measurement<S>> dueDateMeasurements = new ArrayList<Measurement<S>>();
			final Map<Integer, Measurement<S>> measurements = timePointMeasurements.get(uid);
			for (Iterator<Measurement<S>> iterator = measurements.values().iterator(); iterator.hasNext();) {
				final Measurement<S> measurement = iterator.next();
				if (measurement.isDueDate()) {
					dueDateMeasurements.add(measurement);
				}
			}
			return dueDateMeasurements;
		}
		return Collections.EMPTY_LIST;
	}

	@Override
	public final Measurement<S> getMeasurementsForTimePoint(final int timePoint, final String uid) {
		// Time point 0 reads the current map; any other value, negative ones included, is looked
		// up in the history and gives null when absent.
		if (timePoint == 0) {
			return currentMeasurements.get(uid);
		} else {
			if (timePointMeasurements.containsKey(uid)) {
				final Map<Integer, Measurement<S>> measurementMap = timePointMeasurements.get(uid);
				if(measurementMap.containsKey(timePoint)){
					return measurementMap.get(timePoint);
				}
			}
		}
		return null;
	}

	@Override
	public final List<Measurement<S>> getMeasurementsHistory(final MeasurementSource source) {
		if (source == null || source.getUid() == null)
			return Collections.EMPTY_LIST;
		return getMeasurementsHistory(source.getUid().getUid());
	}

	@Override
	public final List<Measurement<S>> getMeasurementsHistory(final String uid) {
		if (timePointMeasurements.containsKey(uid)) {
			// Both due date and log entries, copied into a new list.
			return new ArrayList<Measurement<S>>(timePointMeasurements.get(uid).values());
		}
		return Collections.EMPTY_LIST;
	}

	@Override
	public List<Measurement<S>> getMeasurementsLog(final MeasurementSource source) {
		if (source == null || source.getUid() == null)
			return Collections.EMPTY_LIST;
		return getMeasurementsLog(source.getUid().getUid());
	}

	@Override
	public List<Measurement<S>> getMeasurementsLog(final String uid) {
		if (timePointMeasurements.containsKey(uid)) {
			final List<Measurement<S>> logMeasurements = new ArrayList<Measurement<S>>();
			final Map<Integer, Measurement<S>> measurements = timePointMeasurements.get(uid);
			for (Iterator<Measurement<S>> iterator = measurements.values().iterator(); iterator.hasNext();) {
				final Measurement<S> measurement = iterator.next();
				if (!measurement.isDueDate()) {
					logMeasurements.add(measurement);
				}
			}
			return logMeasurements;
		}
		return Collections.EMPTY_LIST;
	}

	@Override
	public Map<Integer, Measurement<S>> getMeasurementsMap(final MeasurementSource source) {
		if (source == null || source.getUid() == null)
			return Collections.EMPTY_MAP;
		return getMeasurementsMap(source.getUid().getUid());
	}

	@Override
	public Map<Integer, Measurement<S>> getMeasurementsMap(final String uid) {
		// Merges the current measurement under key 0 with the history into a new sorted map; e.g.
		// a current measurement plus history at 1 and 3 gives keys 0, 1, 3. Adding or removing
		// keys in the result leaves the stored maps unchanged.
		if (uid == null)
			return Collections.EMPTY_MAP;
		final TreeMap<Integer, Measurement<S>> measurements = new TreeMap<Integer, Measurement<S>>();
		final Measurement<S> current = getMeasurementsCurrent(uid);
		if (current != null) {
			measurements.put(0, current);
		}
		if(timePointMeasurements.containsKey(uid)){
			measurements.putAll(timePointMeasurements.get(uid));
		}
		return measurements;
	}

	@Override
	public final List<Integer> getMeasurementsTimePoints(final String uid) {
		// Keys come out sorted, e.g. [0, 1, 3]; for a null uid the list is empty.
		final Map<Integer, Measurement<S>> measurementsMap = getMeasurementsMap(uid);
		if (measurementsMap == null) {
			return null;
		}
		return new ArrayList<Integer>(measurementsMap.keySet());
	}

	@Override
	public final Measurement<S> getOrCreateTimePoint(final int timePoint) {
	    // Defaults to sub index 0 and due date true.
	    return getOrCreateTimePoint(timePoint, true);
	}

	@Override
	public final Measurement<S> getOrCreateTimePoint(final int timePoint, final boolean dueDate) {
	    return getOrCreateTimePoint(timePoint, 0, dueDate);
	}

	@Override
	public final Measurement<S> getOrCreateTimePoint(final int timePoint, final int subIndex) {
	    return getOrCreateTimePoint(timePoint, subIndex, true);
	}

	@Override
	public final Measurement<S> getOrCreateTimePoint(final int timePoint, final int subIndex, final boolean dueDate) {
		// The base source is registered even when a sub-device is asked for, so a sub index of 2
		// leaves both the base uid and the sub-device uid among the sources.
		Identifiable defaultIdentifiable = getDefaultIdentifiable();
		if(!measurementSources.containsKey(defaultIdentifiable.getUid())){
			addSource(defaultIdentifiable);
		}
		if (subIndex != 0) {
			defaultIdentifiable = defaultIdentifiable.createSubDeviceIdentifiable(subIndex);
			if (!measurementSources.containsKey(defaultIdentifiable.getUid())) {
				addSource(defaultIdentifiable);
			}
		}
		return getOrCreateTimePoint4Uid(timePoint, defaultIdentifiable, dueDate);
	}

	@Override
	public Measurement<S> getOrCreateTimePoint4Uid(final int timePoint, Identifiable identifiable){
		return getOrCreateTimePoint4Uid(timePoint, identifiable, true);
	}

	@Override
	public Measurement<S> getOrCreateTimePoint4Uid(final int timePoint, Identifiable identifiable, final boolean dueDate) {
		// A null identifiable falls back to the meter id or the default sensor.
		if(identifiable==null){
			identifiable = getDefaultIdentifiable();
		}
		if(!measurementSources.containsKey(identifiable.getUid())){
			addSource(identifiable);
		}
		// récupération du timepoint
		String uid = identifiable.getUid();
		Measurement<S> measurement = null;
		// Time point 0 ignores dueDate, since only history entries get the flag set.
		if (timePoint == 0) {
			measurement = currentMeasurements.get(uid);
			if (measurement == null) {
				measurement = new Measurement<S>();
				currentMeasurements.put(uid, measurement);
			}
		} else {
			// Negative time points throw; 0 never reaches this check.
			if(timePoint<=0){
				throw new IllegalArgumentException("A negative storage id () is not allowed");
			}
			// The history map is there because addSource creates one whenever it registers a uid,
			// which the check above makes sure of.
			Map<Integer, Measurement<S>> map = timePointMeasurements.get(uid);
			measurement = map.get(timePoint);
			if (measurement == null) {
				measurement = new Measurement<S>();
				map.put(timePoint, measurement);
			}
			// Set on every call, so a later call with the other flag moves an existing entry
			// between the due date and log lists.
			measurement.setDueDate(dueDate);
		}
		return measurement;
	}

	@Override
	public byte[] getPayload() {
		return this.payload;
	}

	@Override
	public final RawMessage getRawMessage() {
		return this.rawMessage;
	}

	@Override
	public MeasurementSource removeSource(String key){
		// Removes only the source entry; current and history measurements under that key stay in
		// their maps.
		return measurementSources.remove(key);
	}

	/**
	 * Ignores null. It puts an empty history map for the uid even when the source already exists,
	 * so callers check containsKey before calling it.
	 */
	private void addSource(Identifiable identifiable){
		if(identifiable!=null){
			if(!measurementSources.containsKey(identifiable.getUid())){
				MeasurementSource source = new MeasurementSource();
				source.setUid(identifiable);
				measurementSources.put(identifiable.getUid(), source);
			}
			timePointMeasurements.put(identifiable.getUid(), new TreeMap<Integer, Measurement<S>>());
		}
	}

	/**
	 * Does nothing for a null target. The old uid stays among the sources, and its current
	 * measurement, if any, moves to the new uid, replacing any current measurement there.
	 */
	public final void moveSource(String oldUid, Identifiable newIdentifiable){
		if(newIdentifiable!=null){
			if(!measurementSources.containsKey(newIdentifiable.getUid())){
				addSource(newIdentifiable);
			}
			Measurement<S> currentMeasurement = currentMeasurements.remove(oldUid);
			if(currentMeasurement!=null) {
				currentMeasurements.put(newIdentifiable.getUid(), currentMeasurement);
			}
			// put returns the previous history, which then replaces the history map of the new
			// uid.
			Map<Integer, Measurement<S>> logs = timePointMeasurements.put(oldUid, new TreeMap<Integer, Measurement<S>>());
			if(logs != null) {
				timePointMeasurements.put(newIdentifiable.getUid(), logs);
			}
		}
	}

	@Override
	public final boolean isFrameFormatError() {
		return this.frameFormatError;
	}

	public final void setFrameDescription(final F frameDescription) {
		this.frameDescription = frameDescription;
	}

	@Override
	public final void setFrameFormatError(final boolean telegramFormatError) {
		this.frameFormatError = telegramFormatError;
	}

	@Override
	public final void setFrameParsingLevel(final EnumParsingLevel parsingLevel) {
		this.frameParsingLevel = parsingLevel;
	}

	@Override
	public void setPayload(final byte[] payload) {
		this.payload = payload;
	}

	public final void setRawMessage(final RawMessage rawMessage) {
		this.rawMessage = rawMessage;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("ReadingData");
		sb.append("={ ");
		sb.append(" rawMessage={ ");
		sb.append(rawMessage);
		sb.append(" }");
		if (frameDescription != null) {
			sb.append(", frameDescription=");
			sb.append(frameDescription);
		}
		sb.append(", telegramFormatError=").append(frameFormatError);
		sb.append(", measurements={");
		List<String> list = new LinkedList<String>();
		// Each source is printed through getMeasurementsMap, so time point 0 appears as key 0
		// ahead of the history, e.g. "uid -> { 0 -> m0, 2 -> m2 }".
		for (final String uid : measurementSources.keySet()) {
			final Map<Integer, Measurement<S>> measurementsMap = getMeasurementsMap(uid);
			final List<String> measurements = new LinkedList<String>();
			for (Iterator<Entry<Integer, Measurement<S>>> iterator = measurementsMap.entrySet().iterator(); iterator.hasNext();) {
				final Entry<Integer, Measurement<S>> entry = iterator.next();
				measurements.add(entry.getKey().toString() + " -> " + entry.getValue());
			}
			list.add(new StringBuilder().append(uid).append(" -> { ").append(StringUtils.join(measurements, ", ")).append(" }").toString());
		}
		sb.append(StringUtils.join(list, ", "));
		sb.append("}");
		sb.append(", parsingLevel=").append(this.frameParsingLevel);
		sb.append(" }");
		return sb.toString();
	}

	@Override
	public String toStringHumanReadable() {
		final StringBuilder sb = new StringBuilder();
		sb.append("ReadingData");
		sb.append("={\n");
		sb.append("\trawMessage={\n\t\t").append(rawMessage).append("\n\t},\n");
		if (frameDescription != null) {
			sb.append("\tframeDescription=");
			// Reformats the description's one-line text: for "A={ x=1, y=2 }" the regex breaks the
			// line after "x=1," and the two replace calls open and close the braces, giving "A={",
			// "x=1,", "y=2" and "}" on separate tab-indented lines.
			sb.append(frameDescription.toString().	replaceAll("(=[^=]*), ","$1,\n\t\t")
													.replace("{ ", "{\n\t\t")
													.replace(" }", "\n\t}"));
		}
		if(payload!=null){
			// The payload is printed in hex only when set.
			sb.append(",\n\tpayload=").append(new HexString(payload));
		}
		sb.append(",\n\ttelegramFormatError=").append(frameFormatError);
		sb.append(",\n\tparsingLevel=").append(this.frameParsingLevel);
		sb.append(",\n\tmeasurements={\n");
		List<String> l = new LinkedList<String>();
		for (final String uid : measurementSources.keySet()) {
			final Map<Integer, Measurement<S>> measurementsMap = getMeasurementsMap(uid);
			final List<String> measurements = new LinkedList<String>();
			for (Iterator<Entry<Integer, Measurement<S>>> iterator = measurementsMap.entrySet().iterator(); iterator.hasNext();) {
				final Entry<Integer, Measurement<S>> entry = iterator.next();
				measurements.add("\t\t\t" + entry.getKey() + " -> {\n" + entry.getValue().toStringHumanReadable("\t\t\t\t") + "\t\t\t}");
			}
			l.add(new StringBuilder().append("\t\t").append(uid).append(" -> {\n ").append(StringUtils.join(measurements, ",\n")).append("\n\t\t}\n").toString());
		}
	    sb.append(StringUtils.join(l, ",\n")).append("\t}\n}");
	    return sb.toString();
	}

}
