package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import org.apache.commons.lang3.StringUtils;

/**
 * Measurement data holding a string value.
 */
public class MeasurementString<S extends ISemanticValue> extends
		AbstractMeasurementData<S> {

	/**
	 * The value may be null.
	 */
	private String value;

	/**
	 * Create an instance of this type of measurement data
	 */
	public MeasurementString() {
		super(EnumDataType.STRING);
	}

	/**
	 * New instance with a measured {@link #setValue(String) value}
	 * 
	 * @param val string value.
	 */
	public MeasurementString(final String val) {
		this();
		this.value = val;
	}

	public MeasurementString(final String val, S semantic) {
		this(val);
		setSemantic(semantic);
	}

	public final String getValue() {
		return this.value;
	}

	public final void setValue(final String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("{ ");
		serializeToStr(sb);
		// defaultString turns null into an empty string, so a missing value prints "value=" with
		// nothing after it.
		sb.append(",\tvalue=").append(StringUtils.defaultString(this.value));
		sb.append(" }");
		return sb.toString();
	}

}
