package com.bridetra.metering.izar.module.config.basic.impl.bean.model;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.IConfigParam;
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

/**************************************************** 
 * A parameter configuration list of a device, keyed by group name and name.
 ****************************************************/
public final class ConfigParamListImpl implements IParameterList {
	
	/**
	 * Keyed by group name, '.', and name; for example, group "CUSTOM" and name "Volume" give
	 * "CUSTOM.Volume". Adding again under the same key replaces the earlier entry.
	 */
	private final Map<String, ConfigParamOut<?>> parameters;
	
	/**
	 * Constructor
	 **/
	public ConfigParamListImpl() {
		parameters = new HashMap<String, ConfigParamOut<?>>();
	}

	/**
	 * Adds a parameter into the list.
	 * 
	 * @param parameter
	 *            
	 * @param parameterType
	 *            
	 * @param multiplicity
	 *            
	 */
	public final void addParameter(IParameter parameter, EnumParameterType parameterType, EnumParameterMultiplicity multiplicity) {
		// Placeholder entry with no value. Because it is inactive, the null Booleans are never
		// unboxed, and it reports valid and read-only with no possible values.
		ConfigParamOut<?> cpo = new ConfigParamOutImpl<Object>(parameter, parameterType, multiplicity, null, false, null, null, null, null, null);
		parameters.put(parameter.getGroupName() + '.' + parameter.getName(), cpo);
	}
	
	/**
	 * Adds a parameter into the list.
	 * 
	 * @param <T>
	 * 
	 * @param configParamOut
	 *            
	 */
	public final <T> void addConfigParam(ConfigParamOut<T> configParamOut) {
		IConfigParam iParam = configParamOut.getParameter();
		parameters.put(iParam.getGroupName() + '.' + iParam.getName(), configParamOut);
	}

	/**
	 * Adds a parameter into the list.
	 * 
	 * @param <T>
	 * 
	 * @param parameter
	 *            
	 * @param parameterType
	 *            
	 * @param multiplicity
	 *            
	 * @param active
	 *            the complete parameter
	 * @param valid
	 *            parameter must be valid
	 * @param readOnly
	 *            parameter is read-only
	 * @param value
	 *            the current value
	 * @param possibleValues
	 *            the possible value(s)
	 * @param unit
	 *            the parameter's unit
	 * @param errorCode
	 *            the errorCode
	 */
	public final <T> void addParameterWithValue(IParameter parameter, EnumParameterType parameterType, EnumParameterMultiplicity multiplicity, boolean active, boolean valid, boolean readOnly, T value, List<T> possibleValues, Unit<?> unit, IEnumErrorCode<?> errorCode) {
		// The ConfigParamOutImpl constructor takes readOnly before valid; the arguments here
		// follow that order.
		ConfigParamOut<T> cpo = new ConfigParamOutImpl<T>(parameter, parameterType, multiplicity, value, active, readOnly, valid, possibleValues, unit, errorCode);
		parameters.put(parameter.getGroupName() + '.' + parameter.getName(), cpo);
	}

	/**
	 * Gets all parameters of this list.
	 * 
	 * @return the list
	 */
	@Override
	public final List<ConfigParamOut<?>> getAll() {
		// Each call returns a new snapshot. Its order follows the HashMap, not the order of
		// insertion, and later additions do not appear in it.
		List<ConfigParamOut<?>> allParameters = new ArrayList<ConfigParamOut<?>>(parameters.size());
		allParameters.addAll(parameters.values());
		return Collections.unmodifiableList(allParameters);
	}

	/**
	 * Gets the parameter with the given group name and its name.
	 * 
	 * @param parameter with the group name and value
	 * @return the parameter object or null, if the parameter is not part of this list or exists not in the device model
	 */
	@Override
	public final ConfigParamOut<?> getParameter(IParameter parameter) {
		// Found by group and name only, so any IParameter with the same names finds the entry.
		// Returns null when there is none.
		return parameters.get(parameter.getGroupName() + '.' + parameter.getName());
	}
	
}
