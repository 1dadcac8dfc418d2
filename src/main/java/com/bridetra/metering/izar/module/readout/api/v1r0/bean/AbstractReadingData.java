package com.bridetra.metering.izar.module.readout.api.v1r0.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;
import java.util.Map;

/**
 * This class is the top of the hierarchy tree of the "reading data" classes.<br>
 * A reading data instance may wrap another reading data instance.
 * 
 * @param <F> the frame description type
 * @param <S> the semantic value type of the measurements
 */
public abstract class AbstractReadingData<F extends AbstractFrameDesc, S extends ISemanticValue> {

    /** The wrapped. */
    private AbstractReadingData<? extends AbstractFrameDesc, ? extends ISemanticValue> wrapped;


    /**
     * Gets the frame description.
     * 
     * @return the frame description
     */
    public abstract F getFrameDescription();

    /**
     * Gets the frame parsing level.
     * 
     * @return the frame parsing level
     */
    public abstract EnumParsingLevel getFrameParsingLevel();

    /**
     * Gets the main measurement source.
     *
     * @return the main measurement source
     */
    public abstract MeasurementSource getMainMeasurementSource();

    /**
     * Returns the list of all measurement sources in this reading data instance.
     *
     * @return the measurement sources
     */
    public abstract List<MeasurementSource> getMeasurementSources();

    /**
     * Gets the measurements.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurements
     */
    @Deprecated
    public abstract List<Measurement<S>> getMeasurements(MeasurementSource measurementSourceTag);

    /**
     * Gets the measurements.
     *
     * @param measurementSourceTag the measurement source tag
     * @return the measurements
     */
    @Deprecated
    public abstract List<Measurement<S>> getMeasurements(String measurementSourceTag);

    /**
     * Gets the current measurement for a specific source.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurements current
     */
    public abstract Measurement<S> getMeasurementsCurrent(MeasurementSource measurementSourceTag);

    /**
     * Gets the current measurement for a specific source (tag).
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurements current
     */
    public abstract Measurement<S> getMeasurementsCurrent(String measurementSourceTag);

    /**
     * Gets the due date measurements of a specific source.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurements due date
     */
    public abstract List<Measurement<S>> getMeasurementsDueDate(MeasurementSource measurementSourceTag);

    /**
     * Gets the due date measurements of a specific source.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurements due date
     */
    public abstract List<Measurement<S>> getMeasurementsDueDate(String measurementSourceTag);

    /**
     * Returns the measurement for a time point and a source (tag).
     * 
     * @param timePoint Value of the source time point
     * @param measurementSourceTag The name of the source
     * @return The measurement at this time point
     */
    public abstract Measurement<S> getMeasurementsForTimePoint(int timePoint, String measurementSourceTag);

    /**
     * Gets the history measurements of a source.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurements history
     */
    public abstract List<Measurement<S>> getMeasurementsHistory(MeasurementSource measurementSourceTag);

    /**
     * Gets the history measurements of a source name.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurements history
     */
    public abstract List<Measurement<S>> getMeasurementsHistory(String measurementSourceTag);

    /**
     * Gets the log measurements of a source.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurements log
     */
    public abstract List<Measurement<S>> getMeasurementsLog(MeasurementSource measurementSourceTag);

    /**
     * Gets the log measurements of a source name.
     * 
     * @param measurementSourceName the measurement source name
     * @return the measurements log
     */
    public abstract List<Measurement<S>> getMeasurementsLog(String measurementSourceName);

    /**
     * Gets the measurements of a source mapped by time point.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the map
     */
    public abstract Map<Integer, Measurement<S>> getMeasurementsMap(MeasurementSource measurementSourceTag);

    /**
     * Gets the measurements of a source name mapped by time point.
     * 
     * @param measurementSourceName the measurement source name
     * @return the map
     */
    public abstract Map<Integer, Measurement<S>> getMeasurementsMap(String measurementSourceName);

    /**
     * Returns all time points from one measurement source.
     * 
     * @param measurementSourceTag The name of the source
     * @return A list of all time points for this source
     */
    public abstract List<Integer> getMeasurementsTimePoints(String measurementSourceTag);

    /**
     * Gets or creates the measurement of a time point.
     * 
     * @param timePoint the time point
     * @return the measurement
     */
    public abstract Measurement<S> getOrCreateTimePoint(int timePoint);

    /**
     * Gets or creates the measurement of a time point and source id.
     * 
     * @param timePoint the time point
     * @param sourceId the source id
     * @return the measurement
     */
    public abstract Measurement<S> getOrCreateTimePoint(int timePoint, int sourceId);

    /**
     * Gets the measurement of a time point and source id.
     * 
     * @param timePoint the time point
     * @param sourceId the source id
     * @param create whether the measurement is created if it does not exist yet
     * @return the measurement
     */
    public abstract Measurement<S> getOrCreateTimePoint(int timePoint, int sourceId, boolean create);

    /**
     * Gets the measurement of a time point.
     * 
     * @param timePoint the time point
     * @param create whether the measurement is created if it does not exist yet
     * @return the measurement
     */
    public abstract Measurement<S> getOrCreateTimePoint(int timePoint, boolean create);

    /**
     * Gets or creates the measurement of a time point and identifier.
     * 
     * @param timePoint the time point
     * @param id the id
     * @return the measurement
     */
    public abstract Measurement<S> getOrCreateTimePoint4Uid(int timePoint, Identifiable id);

    /**
     * Gets the measurement of a time point and identifier.
     * 
     * @param timePoint the time point
     * @param id the id
     * @param create flag whether a measurement has to be created if it does not exist yet.
     * @return the measurement
     */
    public abstract Measurement<S> getOrCreateTimePoint4Uid(int timePoint, Identifiable id, boolean create);

    /**
     * Gets the payload.
     * 
     * @return the payload
     */
    public abstract byte[] getPayload();

    /**
     * Gets the raw message.
     * 
     * @return the raw message
     */
    public abstract RawMessage getRawMessage();

    /**
     * Gets the wrapped reading data.
     * 
     * @return the wrapped
     */
    public final AbstractReadingData<? extends AbstractFrameDesc, ? extends ISemanticValue> getWrapped() {

        // May be null. A wrapped instance may itself wrap another, so callers can walk a chain
        // until hasWrapped() returns false.
        return this.wrapped;
    }

    /**
     * Checks for wrapped.
     * 
     * @return true, if a wrapped reading data is set
     */
    public final boolean hasWrapped() {

        // Only tests for presence; it says nothing about the type of the wrapped reading data.
        return wrapped != null;
    }

    /**
     * Checks the frame format error flag.
     * 
     * @return the frame format error flag
     */
    public abstract boolean isFrameFormatError();

    /**
     * Remove source.
     * 
     * @param measurementSourceTag the measurement source tag
     * @return the measurement source
     */
    public abstract MeasurementSource removeSource(String measurementSourceTag);

    /**
     * Sets the frame format error flag.
     * 
     * @param frameFormatError the new frame format error flag
     */
    public abstract void setFrameFormatError(boolean frameFormatError);

    /**
     * Sets the frame parsing level.
     * 
     * @param value the value
     */
    public abstract void setFrameParsingLevel(EnumParsingLevel value);

    /**
     * Sets the payload.
     * 
     * @param payload the new payload
     */
    public abstract void setPayload(byte[] payload);

    /**
     * Sets the wrapped reading data.
     *
     * @param wrapped 0..1 wrapped part
     */
    public final void setWrapped(AbstractReadingData<? extends AbstractFrameDesc, ? extends ISemanticValue> wrapped) {

        // Null removes the wrapped instance. The instance is stored as given, so later changes to
        // it are visible through getWrapped().
        this.wrapped = wrapped;
    }

    public abstract String toStringHumanReadable();

}
