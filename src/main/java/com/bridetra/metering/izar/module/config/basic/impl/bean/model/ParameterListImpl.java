package com.bridetra.metering.izar.module.config.basic.impl.bean.model;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.ConfigParamOut;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterMultiplicity;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameterList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.measure.Unit;

/**
 * Basic IParameterList implementation.
 * 
 *
 */
public final class ParameterListImpl implements IParameterList {

	/**
	 * Keyed by group and name joined with a dot. For example, group CUSTOM and name X give
	 * CUSTOM.X. A later add with the same group and name replaces the earlier entry.
	 */
	private final Map<String, ConfigParamOut<?>> parameters = new HashMap<String, ConfigParamOut<?>>();

	/**
	 * Fill the parameter list.
	 * 
	 * @param param parameter
	 * @param type type
	 * @param multiplicity multiplicity
	 */
	public final void addParameter(IParameter param, EnumParameterType type, EnumParameterMultiplicity multiplicity) {
		// Placeholder entry marked inactive. ConfigParamOutImpl then reports it valid and
		// read-only with no possible values, and the null Booleans are never unboxed.
		ConfigParamOutImpl<Object> cp = new ConfigParamOutImpl<Object>(param, type, multiplicity, null, false, null, null,
				null, null, null);
		parameters.put(param.getGroupName() + "." + param.getName(), cp);
	}

	/* (non-Javadoc)
	 * @see com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameterList#getAll()
	 */
	@Override
	public final List<ConfigParamOut<?>> getAll() {
		// Returns a copy whose order follows the HashMap, not insertion order.
		List<ConfigParamOut<?>> list = new ArrayList<ConfigParamOut<?>>(parameters.size());
		list.addAll(parameters.values());
		return Collections.unmodifiableList(list);
	}

	/* (non-Javadoc)
	 * @see com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameterList#getParameter
	 * (com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter)
	 */
	@Override
	public final ConfigParamOut<?> getParameter(IParameter parameter) {
		// Uses the same key as the add methods, so any IParameter with matching group and name
		// finds the entry.
		return parameters.get(parameter.getGroupName() + "." + parameter.getName());
	}

	/**
	 * Fill the parameter list.
	 * 
	 * @param <T> parameter type
	 * @param param parameter
	 */
	public final <T> void addParameter(ConfigParamOut<T> param) {
		IParameter staticParam = param.getParameter();
		parameters.put(staticParam.getGroupName() + "." + staticParam.getName(), param);
	}

	/**
	 * Fill the parameter list with errors.
	 * 
	 * @param param parameter
	 * @param type type
	 * @param multiplicity multiplicity
	 * @param active true if the parameter is active
	 * @param valid true if the parameter is valid
	 * @param readOnly true if the parameter is read-only
	 * @param value value
	 * @param possibleValues possible values
	 * @param unit unit
	 * @param errorCode corresponding error code
	 * @param <T> parameter type
	 */
	public final <T> void addParameter(IParameter param, EnumParameterType type, EnumParameterMultiplicity multiplicity,
			boolean active, boolean valid, boolean readOnly, T value, List<T> possibleValues,
			Unit<?> unit, IEnumErrorCode<?> errorCode) {
		// This method takes valid before readOnly, while the constructor takes readOnly before
		// valid, hence the swapped order here.
		ConfigParamOutImpl<T> cp = new ConfigParamOutImpl<T>(param, type, multiplicity, value, active, readOnly, valid,
				possibleValues, unit, errorCode);
		parameters.put(param.getGroupName() + "." + param.getName(), cp);
	}
}
