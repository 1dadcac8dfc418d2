/*
 * Model contract for a parameter that is also an IService, carrying a ParameterType, an ArrayType,
 * a unit string and a list of possible values. Type, array and unit have setters, while the
 * possible-values list has only a getter.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

public interface IDefaultParameter extends IService {
	ArrayType getArray();

	List<String> getPossibleValues();

	ParameterType getType();

	String getUnit();

	void setArray(ArrayType value);

	void setType(ParameterType value);

	void setUnit(String value);
}
