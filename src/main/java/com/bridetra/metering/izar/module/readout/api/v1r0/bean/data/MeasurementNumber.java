package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Implementation if a measurement.
 *
 * @param <S> type of processed measurement data
 */
public class MeasurementNumber<S extends ISemanticValue> extends AbstractMeasurementData<S> {

    /**
     * The value of the measurement.
     */
    private Number value;

    /**
     * Create an instance of this type of measurement data
     */
    public MeasurementNumber() {
        // The data type is NUMBER. The value stays null until it is set.
        super(EnumDataType.NUMBER);
    }

    /**
     * New instance with a value.
     *
     * @param val measured {@link #setValue(Number) value}
     */
    public MeasurementNumber(final Number val) {
        this();
        value = val;
    }

    public MeasurementNumber(final Number val, S semantic) {
        this(val);
        setSemantic(semantic);
    }

    public final Number getValue() {
        return this.value;
    }

    public final void setValue(final Number value) {
        this.value = value;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{ ");
        serializeToStr(sb);
        // A null value prints as "null" here, whereas MeasurementString prints nothing for a
        // missing value.
        sb.append(",\tvalue=").append(value);
        sb.append(" }");
        return sb.toString();
    }

}
