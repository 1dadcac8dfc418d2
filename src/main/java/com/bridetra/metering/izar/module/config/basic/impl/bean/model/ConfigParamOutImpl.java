/*
 * Holds one immutable snapshot of a device parameter's configuration as handed to callers: its
 * definition, type, multiplicity, value, state flags, allowed values, unit and error code. All
 * state is fixed in the constructor. The constructor also normalises the flags and the allowed
 * values for inactive parameters, so the getters only hand back the stored fields.
 */
package com.bridetra.metering.izar.module.config.basic.impl.bean.model;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.ConfigParamOut;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterMultiplicity;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.measure.Unit;

public final class ConfigParamOutImpl<T> extends ConfigParamOut<T> {
	
	private final IParameter parameter;
	
	private final EnumParameterType type;
	
	private final EnumParameterMultiplicity multiplicity;
	
	private final T value;
	
	private final boolean active;
	
	private final boolean valid;
	
	private final boolean readOnly;
	
	private final List<T> possibleValues;
	
	private final Unit<?> unit;
	
	private final IEnumErrorCode<?> errorCode;

	/**
	 * readOnly and valid are boxed, so a null is accepted only while active is false, because the
	 * || short-circuits before unboxing. With active true, both must be non-null or unboxing
	 * throws a NullPointerException.
	 */
	public ConfigParamOutImpl(IParameter parameter, EnumParameterType type, EnumParameterMultiplicity multiplicity, T value, boolean active, Boolean readOnly, Boolean valid, List<T> possibleValues, Unit<?> unit, IEnumErrorCode<?> errorCode) {// NOSONAR

		this.parameter = parameter;
		this.type	= type;
		this.multiplicity = multiplicity;
		this.value = value;
		this.active = active;
		this.valid = !active || valid; // attention: an inactive parameter always counts as valid
		this.readOnly = !active || readOnly; // attention: an inactive parameter always counts as read-only
		// Inactive parameters drop their allowed values entirely. For active ones the list is
		// copied, so later changes to the caller's list do not reach this object, and a null list
		// stays null.
		if(!active || possibleValues == null) {
			this.possibleValues = null;
		} else {
			this.possibleValues = new ArrayList<T>(possibleValues.size());
			this.possibleValues.addAll(possibleValues);
		}
		this.unit = unit;
		this.errorCode = errorCode;
	}

	@Override
	/**{@inheritDoc}*/
	public final IEnumErrorCode<?> getErrorCode() {
		return errorCode;
	}

	@Override
	/**{@inheritDoc}*/
	public final EnumParameterMultiplicity getMultiplicity() {
		return multiplicity;
	}

	@Override
	/**{@inheritDoc}*/
	public final IParameter getParameter() {
		return parameter;
	}

	@Override
	/**{@inheritDoc}*/
	public final List<T> getPossibleValue() {
		// Returns a read-only view of the private copy, so callers cannot alter the stored list. A
		// null list (inactive, or none given) is passed through as null rather than turned into an
		// empty list.
		return possibleValues == null ? null : Collections.unmodifiableList(possibleValues);
	}

	@Override
	/**{@inheritDoc}*/
	public final EnumParameterType getType() {
		return type;
	}

	@Override
	/**{@inheritDoc}*/
	public final Unit<?> getUnit() {
		return unit;
	}

	@Override
	/**{@inheritDoc}*/
	public final T getValue() {
		return value;
	}

	@Override
	/**{@inheritDoc}*/
	public final boolean isActive() {
		return active;
	}

	@Override
	/**{@inheritDoc}*/
	public final boolean isReadOnly() {
		return readOnly;
	}

	@Override
	/**{@inheritDoc}*/
	public final boolean isValid() {
		return valid;
	}

}
