/*
 * Base for measurement data that pairs a type fixed at construction with a semantic value set
 * later and a validity flag that starts true; subclasses choose the semantic type.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

public abstract class AbstractMeasurementData<S extends ISemanticValue> {

	private S semantic;

	private final EnumDataType type;

	private boolean validValue = true;

	public AbstractMeasurementData(EnumDataType type) {
		this.type = type;
	}

	/**
	 * Falls back to UNKNOWN until setSemantic supplies a non-null semantic.
	 */
	public final String getId() {
		if (semantic == null) {
			return "UNKNOWN";
		} else {
			return semantic.getUid();
		}
	}

	public final S getSemantic() {
		return semantic;
	}

	public final EnumDataType getType() {
		return type;
	}

	public boolean isValidValue() {
		return validValue;
	}

	/**
	 * Appends comma-and-tab separated pairs with no trailing separator, for example
	 * semantic=UNKNOWN,\ttype=...,\tisValid=true before any semantic is set; it calls isValidValue
	 * so an override is reflected.
	 */
	public final void serializeToStr(final StringBuilder strBuilder) {

		strBuilder.append("semantic=");
		if (semantic == null) {
			strBuilder.append("UNKNOWN");
		} else {
			strBuilder.append(semantic.getUid());
		}
		strBuilder.append(",\ttype=");
		strBuilder.append(type.name());

		strBuilder.append(",\tisValid=");
		strBuilder.append(isValidValue());
	}

	public final void setSemantic(S semantic) {
		this.semantic = semantic;
	}

	public void setValidValue(boolean validValue) {
		this.validValue = validValue;
	}
}
