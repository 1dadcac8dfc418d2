/*
 * IService subtype describing an operation by an integer ID, a suffix, an EnumDeviceOperation
 * default and a list of IOperationParameter entries; IUIOperation.getDeviceOperation refers to
 * this type.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

public interface IOperation extends IService {
	EnumDeviceOperation getDefaultOperation();

	int getID();

	List<IOperationParameter> getParameters();

	String getSuffix();

	void setDefaultOperation(EnumDeviceOperation value);

	void setID(int value);

	void setSuffix(String value);
}
