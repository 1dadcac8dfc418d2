package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Implementation if a measurement if there is a detected object but no value is
 * read.
 * 
 *
 * @param <S>
 *            type of processed measurement data
 */
public class MeasurementNoValue<S extends ISemanticValue> extends
		AbstractMeasurementData<S> {

	/**
	 * Create an instance of this type of measurement data
	 */
	public MeasurementNoValue() {
		// The data type is NONE. The instance carries only what the base class holds, such as the
		// semantic.
		super(EnumDataType.NONE);
	}

	/**
	 * Create an instance with a semantic value.
	 * @param semantic value telling what the detected object means or represents.
	 */
	public MeasurementNoValue(final S semantic) {
		this();
		setSemantic(semantic);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("{ ");
		// There is no value to print, so the braces hold only what serializeToStr writes.
		serializeToStr(sb);
		sb.append(" }");
		return sb.toString();
	}

}
