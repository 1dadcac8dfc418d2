/*
 * EMF model object reached through IDevice.getDeviceService, holding the default parameter groups,
 * a list of IService entries and a flag for using default operations.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IDeviceService extends EObject {
	List<IDefaultParameterGroup> getDefaultParameters();

	List<IService> getService();

	boolean isUseDefaultOperations();

	void setUseDefaultOperations(boolean value);
}
