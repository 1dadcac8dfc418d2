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
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import util.ToStringHelper;

/**
 * Read-out results.
 *
 * @param <F> frame description type
 * @param <S> semantic unit
 */
public class TorteTixState2<F extends AbstractFrameDesc, S extends ISemanticValue> extends
	AbstractReadingData<F, S> {

    /**
     * Data source of a measurement.
     */
    private final Map<String, MeasurementSource> measurementSources;

    /**
     * Measurements of the data source for a defined timePoint
     */
    private final Map<String, Measurement<S>> currentMeasurements;

    /**
     * Per uid, measurements for time points above zero, in ascending time-point order. Time point
     * zero is kept in currentMeasurements, so these maps never hold key 0.
     */
    private final Map<String, Map<Integer, Measurement<S>>> timePointMeasurements;

    /**
     * Flag indicating a frame format error.
     */
    private boolean frameFormatError;

    /**
     * Description of the instrument data header if identificated by the read-out procedure.
     */
    private F frameDescription;

    /**
     * Parsing level reached for the frame.
     */
    private EnumParsingLevel frameParsingLevel;

    /**
     * Payload of the telegram.
     */
    private byte[] payload;

    /**
     * Raw message of this reading.
     */
    private RawMessage rawMessage;

    public TorteTixState2() {
	super();

	// TreeMaps keep uids sorted. This sets the choice of the main source and the order in both
	// toString methods.
	this.measurementSources = new TreeMap<>();
	this.currentMeasurements = new TreeMap<>();
	this.timePointMeasurements = new TreeMap<>();
    }

    /**
     * Removes all measurements and measurement sources.
     */
    public final void clearMeasurements() {
	// Sources are cleared too, so the next getOrCreate call registers them again with empty
	// time-point maps.
	this.currentMeasurements.clear();
	this.timePointMeasurements.clear();
	this.measurementSources.clear();
    }

    /**
     * Get the current measurement and the log measurements for the supplied meter or sensor.
     *
     * @param uid
     * @return list of measurements
     */
    @Override
    public List<Measurement<S>> getMeasurements(String uid) {
	// The order is the current measurement first, then the log entries by ascending time point.
	// Due-date entries are not included.
	List<Measurement<S>> result = new LinkedList<>();

	// Get the current measurement, if exist
	Measurement<S> currentMeasurement = this.getMeasurementsCurrent(uid);
	if (currentMeasurement != null) {
	    result.add(currentMeasurement);
	}

	// add log measurements
	result.addAll(this.getMeasurementsLog(uid));
	return result;
    }

    /**
     * Get the current measurement (timePoint = 0) for the supplied meter or sensor.
     *
     * @param measurementSource
     * @return the current measurement or null
     */
    @Override
    public final Measurement<S> getMeasurementsCurrent(MeasurementSource measurementSource) {
	Measurement<S> result = null;
	if ((measurementSource != null) && (measurementSource.getUid() != null)) {
	    result = getMeasurementsCurrent(measurementSource.getUid().getUid());
	}
	return result;
    }

    /**
     * @param measurementSource
     */
    @Override
    public List<Measurement<S>> getMeasurementsDueDate(MeasurementSource measurementSource) {
	if ((measurementSource != null) && (measurementSource.getUid() != null)) {
	    return getMeasurementsDueDate(measurementSource.getUid().getUid());
	} else {
	    return Collections.emptyList();
	}
    }

    /**
     * Get all measurements from the time-point map for the supplied meter or sensor.
     *
     * @param measurementSource
     * @return list of measurements
     */
    @Override
    public final List<Measurement<S>> getMeasurementsHistory(MeasurementSource measurementSource) {
	List<Measurement<S>> result = Collections.emptyList();
	if ((measurementSource != null) && (measurementSource.getUid() != null)) {
	    result = getMeasurementsHistory(measurementSource.getUid().getUid());
	}
	return result;
    }

    /**
     * Get the log measurements for the supplied meter or sensor.
     *
     * @param measurementSource
     * @return list of log measurements
     */
    @Override
    public List<Measurement<S>> getMeasurementsLog(MeasurementSource measurementSource) {
	List<Measurement<S>> result = Collections.emptyList();
	if ((measurementSource != null) && (measurementSource.getUid() != null)) {
	    result = getMeasurementsLog(measurementSource.getUid().getUid());
	}
	return result;
    }

    /**
     * Get all measurements for the supplied meter or sensor from the time-point map and the individual current
     * measurements.
     *
     * @param measurementSource
     * @return time-point map
     */
    @Override
    public Map<Integer, Measurement<S>> getMeasurementsMap(MeasurementSource measurementSource) {
	Map<Integer, Measurement<S>> result = Collections.emptyMap();

	if ((measurementSource != null) && (measurementSource.getUid() != null)) {
	    result = getMeasurementsMap(measurementSource.getUid().getUid());
	}
	return result;
    }

    @Override
    public final Measurement<S> getOrCreateTimePoint(int timePoint) {
	// Defaults to the main source (sub-device 0), marked as due-date.
	return getOrCreateTimePoint(timePoint, true);
    }

    /**
     * @param timePoint
     * @param meterOrSensorId
     * @return the measurement for the supplied time-point and meter or sensor id.
     */
    @Override
    public Measurement<S> getOrCreateTimePoint4Uid(int timePoint, Identifiable meterOrSensorId) {
	// Defaults to due-date true. A null id falls back to the default source.
	return getOrCreateTimePoint4Uid(timePoint, meterOrSensorId, true);
    }

    @Override
    public final Measurement<S> getOrCreateTimePoint(int timePoint, boolean dueDate) {
	return getOrCreateTimePoint(timePoint, 0, dueDate);
    }

    @Override
    public Measurement<S> getOrCreateTimePoint4Uid(int timePoint, Identifiable meterOrSensorId, boolean dueDate) {
	Measurement<S> result = null;

	Identifiable sensorId = meterOrSensorId;
	if (sensorId == null) {
	    sensorId = getDefaultIdentifiable();
	}

	if (!this.measurementSources.containsKey(sensorId.getUid())) {
	    registerSource(sensorId);
	}

	String uid = sensorId.getUid();

	if (timePoint == 0) {
	    // Get the most recently measurement (current state)
	    result = this.currentMeasurements.get(uid);
	    if (result == null) {
		// Create a new time-point for current states
		result = new Measurement<>();
		this.currentMeasurements.put(uid, result);
	    }
	} else if (timePoint > 0) {
	    // TimePoint > 0
	    Map<Integer, Measurement<S>> tpMap = this.timePointMeasurements.get(uid);

	    // The map exists here because the source was registered above, which creates its
	    // time-point map.
	    result = tpMap.get(timePoint);
	    if (result == null) {
		// Create a new time-point for the measurement data
		result = new Measurement<>();
		tpMap.put(timePoint, result);
	    }

	    // The due-date flag is overwritten on every call for a time point above zero, so the last
	    // caller decides whether the entry counts as due-date or log. The current measurement at
	    // time point zero never gets this flag.
	    result.setDueDate(dueDate);

	} else {
	    // TimePoint < 0
	    throw new IllegalArgumentException("A negative storage id () is not allowed");
	}
	return result;
    }

    /**
     * Get the current measurement (time-point = 0) for the supplied meter or sensor id.
     *
     * @param uid
     * @return the current measurement (time-point = 0)
     */
    @Override
    public final Measurement<S> getMeasurementsCurrent(String uid) {
	return this.currentMeasurements.get(uid);
    }

    @Override
    public final Measurement<S> getOrCreateTimePoint(int timePoint, int subDeviceId) {
	return getOrCreateTimePoint(timePoint, subDeviceId, true);
    }

    public final void renameSource(String oldUid, Identifiable meterOrSensorId) {
	if (meterOrSensorId != null) {

	    if (!this.measurementSources.containsKey(meterOrSensorId.getUid())) {
		registerSource(meterOrSensorId);
	    }

	    Measurement<S> currentMeasurement = this.currentMeasurements.remove(oldUid);
	    if (currentMeasurement != null) {
		this.currentMeasurements.put(meterOrSensorId.getUid(), currentMeasurement);
	    }

	    // Time points move from the old uid to the new one, and the old uid is left with an empty
	    // map. Its entry in measurementSources is kept, so it still shows in getMeasurementSources
	    // and toString.
	    Map<Integer, Measurement<S>> tpMap = this.timePointMeasurements.put(oldUid,
		    new TreeMap<Integer, Measurement<S>>());
	    if (tpMap != null) {
		this.timePointMeasurements.put(meterOrSensorId.getUid(), tpMap);
	    }
	}
    }

    /**
     * @param uid
     */
    @Override
    public List<Measurement<S>> getMeasurementsDueDate(String uid) {
	List<Measurement<S>> result = Collections.emptyList();
	if (this.timePointMeasurements.containsKey(uid)) {
	    Map<Integer, Measurement<S>> tpMap = this.timePointMeasurements.get(uid);
	    result = new ArrayList<>();
	    for (Measurement<S> measurement : tpMap.values()) {
		if (measurement.isDueDate()) {
		    result.add(measurement);
		}
	    }
	}
	return result;
    }

    /**
     * Get all measurements from the time-point map for the supplied meter or sensor id.
     *
     * @param uid
     * @return list of measurements
     */
    @Override
    public final List<Measurement<S>> getMeasurementsHistory(String uid) {
	List<Measurement<S>> result = Collections.emptyList();
	if (this.timePointMeasurements.containsKey(uid)) {
	    result = new ArrayList<>(this.timePointMeasurements.get(uid).values());
	}
	return result;
    }

    /**
     * Get the log measurements for the supplied meter or sensor.
     *
     * @param uid
     * @return list of log measurements
     */
    @Override
    public List<Measurement<S>> getMeasurementsLog(String uid) {
	List<Measurement<S>> result = Collections.emptyList();
	if (this.timePointMeasurements.containsKey(uid)) {
	    result = new ArrayList<>();
	    for (Measurement<S> measurement : this.timePointMeasurements.get(uid).values()) {
		if (!measurement.isDueDate()) {
		    result.add(measurement);
		}
	    }
	}
	return result;
    }

    /**
     *
     * @param uid
     * @return time-point map
     */
    @Override
    public Map<Integer, Measurement<S>> getMeasurementsMap(String uid) {
	Map<Integer, Measurement<S>> result = Collections.emptyMap();
	// TreeMap with natural ordering throws NullPointerException on a null key, so a null uid must
	// not reach the lookups below. In that case the result is an immutable empty map.
	if (uid != null) {
	    // The result is a new map: the current measurement under key 0, followed by the stored
	    // time points. Changing it does not change this object.
	    result = new TreeMap<>();
	    // add current measurement objects
	    Measurement<S> measurement = getMeasurementsCurrent(uid);
	    if (measurement != null) {
		result.put(0, measurement);
	    }

	    if (this.timePointMeasurements.containsKey(uid)) {
		result.putAll(this.timePointMeasurements.get(uid));
	    }
	}
	return result;
    }

    @Override
    public final Measurement<S> getOrCreateTimePoint(int timePoint, int subDeviceId, boolean dueDate) {

	// The default source is always registered, even when the data goes to a sub-device derived
	// from it.
	Identifiable sensorId = getDefaultIdentifiable();
	if (!this.measurementSources.containsKey(sensorId.getUid())) {
	    registerSource(sensorId);
	}

	if (subDeviceId != 0) {
	    sensorId = sensorId.createSubDeviceIdentifiable(subDeviceId);

	    if (!this.measurementSources.containsKey(sensorId.getUid())) {
		registerSource(sensorId);
	    }
	}

	return getOrCreateTimePoint4Uid(timePoint, sensorId, dueDate);
    }

    public TorteTixState2(RawMessage rawMessage) {
	this();
	this.rawMessage = rawMessage;
    }

    @Override
    public List<Measurement<S>> getMeasurements(MeasurementSource measurementsSource) {
	List<Measurement<S>> result = Collections.emptyList();
	if ((measurementsSource != null) && (measurementsSource.getUid() != null)) {
	    result = getMeasurements(measurementsSource.getUid().getUid());
	}
	return result;
    }

    private void registerSource(final Identifiable meterOrSensorId) {
	if (meterOrSensorId != null) {
	    if (!this.measurementSources.containsKey(meterOrSensorId.getUid())) {
		MeasurementSource measurementSource = new MeasurementSource();
		measurementSource.setUid(meterOrSensorId);
		this.measurementSources.put(meterOrSensorId.getUid(), measurementSource);
	    }
	    // This always installs a new empty time-point map for the uid. Callers check
	    // measurementSources first, so existing time points survive. A source dropped through
	    // removeSource and then used again starts with no time points.
	    this.timePointMeasurements.put(meterOrSensorId.getUid(), new TreeMap<Integer, Measurement<S>>());
	}

    }

    public final void setFrameDescription(F hpd) {
	this.frameDescription = hpd;

    }

    public final void setRawMessage(RawMessage rawMessage) {
	this.rawMessage = rawMessage;
    }

    /**
     * Without a frame description or meter id, a new SENSOR token "000" is built on each call.
     * Registration is keyed by getUid(), so repeated calls land on the same entry. The frame
     * description must be set before time points are created, otherwise data is stored under this
     * fallback uid.
     */
    private Identifiable getDefaultIdentifiable() {
	Identifiable result = null;
	if ((this.frameDescription != null) && (this.frameDescription.getMeterId() != null)) {
	    result = this.frameDescription.getMeterId();
	} else {
	    result = new DeviceIdentifiable(EnumIdentifiableGroup.SENSOR, "000");
	}
	return result;
    }

    /**
     * The current measurement of the main measurement source.
     *
     * @return null if there is no such measurement.
     */
    public final Measurement<S> getMainMeasurement() {
	// Returns null when no source is registered, because the null source is handled by
	// getMeasurementsCurrent.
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
     * Keys are in ascending TreeMap order. The first key ending with "000" wins; without one the
     * smallest key is taken. For example, with keys "A001" and "B000" the result is "B000".
     * Returns null when there are no sources.
     */
    @Override
    public MeasurementSource getMainMeasurementSource() {
	MeasurementSource result = null;
	if (measurementSources.isEmpty() == false) {

	    Iterator<Map.Entry<String, MeasurementSource>> iter = measurementSources.entrySet().iterator();
	    Map.Entry<String, MeasurementSource> first = iter.next();
	    result = first.getValue();

	    while (!first.getKey().endsWith("000") && iter.hasNext()) {
		Map.Entry<String, MeasurementSource> entry = iter.next();
		if (entry.getKey().endsWith("000")) {
		    result = entry.getValue();
		    break;
		}
	    }

	}
	return result;
    }

    @Override
    public final List<MeasurementSource> getMeasurementSources() {
	return new ArrayList<>(this.measurementSources.values());
    }

    @Override
    public final Measurement<S> getMeasurementsForTimePoint(int timePoint, String meterOrSensorId) {
	Measurement<S> result = null;
	// A negative time point is not rejected here; it finds nothing and returns null. A null id
	// with time point 0 reaches TreeMap.get and throws.
	if (timePoint == 0) {
	    result = this.currentMeasurements.get(meterOrSensorId);
	} else {

	    if (this.timePointMeasurements.containsKey(meterOrSensorId)) {
		Map<Integer, Measurement<S>> tpMeas = this.timePointMeasurements.get(meterOrSensorId);
		if (tpMeas.containsKey(timePoint)) {
		    result = tpMeas.get(timePoint);
		}
	    }
	}
	return result;
    }

    @Override
    public final List<Integer> getMeasurementsTimePoints(String meterOrSensorId) {
	List<Integer> result = null;
	// getMeasurementsMap never returns null, so the result is always a list. The time points are
	// ascending, with 0 first if a current measurement exists.
	Map<Integer, Measurement<S>> measurementMap = getMeasurementsMap(meterOrSensorId);
	if (measurementMap != null) {
	    result = new ArrayList<Integer>(measurementMap.keySet());
	}
	return result;
    }

    /**
     * @return the payload
     */
    @Override
    public byte[] getPayload() {
	// The array is stored and returned as is, so changes made by a caller are visible here.
	return this.payload;
    }

    @Override
    public final RawMessage getRawMessage() {
	return this.rawMessage;
    }

    /**
     * This method returns true if a telegram format error was found.
     *
     * @return true if the read-out record has a format error.
     */
    @Override
    public final boolean isFrameFormatError() {
	return this.frameFormatError;
    }

    @Override
    public MeasurementSource removeSource(String measurementsSourceUid) {
	// Only the source entry is removed. Its measurements stay stored but are no longer listed by
	// getMeasurementSources or toString.
	return measurementSources.remove(measurementsSourceUid);
    }

    @Override
    public final void setFrameFormatError(boolean hasFrameFormatError) {
	this.frameFormatError = hasFrameFormatError;
    }

    @Override
    public final void setFrameParsingLevel(EnumParsingLevel value) {
	this.frameParsingLevel = value;
    }

    @Override
    public void setPayload(byte[] payloadOctets) {
	this.payload = payloadOctets;
    }

    /**
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

	StringBuilder result = new StringBuilder();
	result.append("ReadingData={  rawMessage={ ").append(this.rawMessage).append(" }");
	if (frameDescription != null) {
	    result.append(", frameDescription=").append(this.frameDescription);
	}

	result.append(", telegramFormatError=").append(this.frameFormatError).append(", measurements={");

	List<String> sourceTexts = new LinkedList<>();

	for (String uid : measurementSources.keySet()) {
	    // Includes the current measurement under key 0 next to the stored time points.
	    Map<Integer, Measurement<S>> map = getMeasurementsMap(uid);
	    List<String> measurementTexts = new LinkedList<>();
	    for (Map.Entry<Integer, Measurement<S>> e : map.entrySet()) {
		measurementTexts.add(e.getKey().toString() + " -> " + e.getValue());
	    }
	    sourceTexts.add(ToStringHelper.concat3(uid, " -> { ", StringUtils.join(measurementTexts, ", ")).append(" }").toString());
	}

	result.append(StringUtils.join(sourceTexts, ", ")).append("}");

	result.append(", parsingLevel=").append(this.frameParsingLevel).append(" }");
	return result.toString();
    }

    @Override
    public String toStringHumanReadable() {
	StringBuilder result = new StringBuilder();
	result.append("ReadingData={\n\trawMessage={\n\t\t");
	result.append(this.rawMessage);
	result.append("\n\t},\n");
	if (frameDescription != null) {
	    // Breaks the line after a comma that follows a "key=value" pair. For example, "a=1, b=2"
	    // becomes "a=1,\n\t\tb=2". Because [^=]* is greedy, in "a=x, y, b=2" only the comma before
	    // "b" gets the break.
	    String s = frameDescription.toString().replaceAll("(=[^=]*), ", "$1,\n\t\t");
	    s = s.replace("{ ", "{\n\t\t");
	    s = s.replace(" }", "\n\t}");
	    result.append("\tframeDescription=").append(s);
	}

	if (payload != null) {
	    HexString hs = new HexString(payload);
	    result.append(",\n\tpayload=").append(hs);
	}
	result.append(",\n\ttelegramFormatError=") //
		.append(this.frameFormatError) //
		.append(",\n\tparsingLevel=") //
		.append(this.frameParsingLevel).append(",\n\tmeasurements={") //
		.append("\n");

	List<String> sourceTexts = new LinkedList<>();

	for (String uid : measurementSources.keySet()) {
	    Map<Integer, Measurement<S>> map = getMeasurementsMap(uid);
	    List<String> measurementTexts = new LinkedList<>();
	    for (Map.Entry<Integer, Measurement<S>> e : map.entrySet()) {
		measurementTexts.add("\t\t\t" + e.getKey() + " -> {\n" + e.getValue().toStringHumanReadable("\t\t\t\t") + "\t\t\t}");
	    }
	    sourceTexts.add(ToStringHelper.concat3("\t\t",uid, " -> {\n ").append(StringUtils.join(measurementTexts, ",\n")).append("\n\t\t}\n").toString());
	}

	result.append(StringUtils.join(sourceTexts, ",\n")).append("\t}\n").append("}");

	return result.toString();
    }

}
