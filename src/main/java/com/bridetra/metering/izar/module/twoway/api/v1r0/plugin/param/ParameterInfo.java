package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper for {@link Parameter} and some additional functionality like dependency between parameters
 * 
 */
public class ParameterInfo {
	
	/**
	 * list of all parameters
	 */
	private final List<Parameter> parameters = new ArrayList<Parameter>();
	
	/**
	 * Map to store parent-child relationship of parameter.<br>
	 * Necessary to decide which fields has to be hidden if any activation parameter changed value
	 */
	private final Map<String, Map<String, List<String>>> parameterDependencies = new HashMap<String, Map<String, List<String>>>();

	/**
	 * parent MUST be of type ENUM!
	 * 
	 * @param dependent
	 *                                dependent parameter to be added to the list of parameters
	 * @param parent
	 *                                parent parameter of the dependent parameter
	 * @param activationConstraints  
	 *                                possible values of parent parameter for activating this parameter.
	 */
	public void addDependentParameter(Parameter dependent, Parameter parent, Collection<String> activationConstraints) {
		if (activationConstraints == null || activationConstraints.isEmpty()) {
			throw new IllegalArgumentException("Cannot add parameter '" + parent.getName()
					+ "' without activationConstraints as parent for parameter '" + dependent.getName()
					+ "' (allowed enum) ");
		}
		if (parent.getType() != EnumVariableType.ENUM) {
			throw new IllegalArgumentException("Cannot add parameter '" + parent.getName() + "' with type '"
					+ parent.getType() + "' as parent for parameter '" + dependent.getName() + "' (allowed enum) ");
		}
		parameters.add(dependent);
		if (!parameterDependencies.containsKey(parent.getName())) {
			parameterDependencies.put(parent.getName(), new HashMap<String, List<String>>());
		}
		Map<String, List<String>> map = parameterDependencies.get(parent.getName());
		for (String activationValue : activationConstraints) {
			if (!map.containsKey(activationValue)) {
				map.put(activationValue, new ArrayList<String>());
			}
			map.get(activationValue).add(dependent.getName());
		}
	}

	/**
	 * parent MUST be of type BOOLEAN!
	 * 
	 * @param dependent
	 *                                dependent parameter to be added to the list of parameters
	 * @param parent
	 *                                parent parameter of the dependent parameter
	 * @param activationValue
	 *                                value of the parent parameter for
	 *                                activating this parameter.
	 */
	public void addDependentParameter(Parameter dependent, Parameter parent, Boolean activationValue) {
		if (parent.getType() != EnumVariableType.BOOLEAN || activationValue == null) {
			throw new IllegalArgumentException("Cannot add parameter '" + parent.getName() + "' with type '"
					+ parent.getType() + "' as parent for parameter '" + dependent.getName()
					+ "' (allowed boolean) ");
		}
		parameters.add(dependent);
		if (!parameterDependencies.containsKey(parent.getName())) {
			parameterDependencies.put(parent.getName(), new HashMap<String, List<String>>());
		}
		String activationConstraint = activationValue.toString();
		Map<String, List<String>> map = parameterDependencies.get(parent.getName());
		if (!map.containsKey(activationConstraint)) {
			map.put(activationConstraint, new ArrayList<String>());
		}
		map.get(activationConstraint).add(dependent.getName());
	}

	/**
	 * @param parameter to be added to the list of parameters
	 */
	public void addParameter(final Parameter parameter) {
		parameters.add(parameter);
	}

	public Map<String, Map<String, List<String>>> getParameterDependencies() {
		return parameterDependencies;
	}

	/**
	 * @return list of all parameters
	 */
	public List<Parameter> getParameters() {
		return parameters;
	}

}
