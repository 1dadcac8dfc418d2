package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

/**
 * Read object for measurements of meters.
 * <p>
 * Provides basic information about which class will be used for {@link ISemanticValue} connected to the
 * implementation of this class.
 * </p>
 *
 * @param <S> the generic type to be used for the {@link ISemanticValue}
 */
public abstract class MeterMeasurements<S extends ISemanticValue> {

    /**
     * Gets the measurements data for current values.
     *
     * @return the measurements data for current values
     */
    public abstract Measurement<S> getMeasurementsCurrent();

    /**
     * Gets the measurements data for history values.
     *
     * @return the measurements data for history values
     */
    public abstract List<Measurement<S>> getMeasurementsHistory();

    /**
     * Gets the semantic value type for this implementation of {@link MeterMeasurements}
     *
     * @return the semantic value type for this implementation of {@link MeterMeasurements}
     */
    public abstract Class<S> getSemanticValueType();
}
