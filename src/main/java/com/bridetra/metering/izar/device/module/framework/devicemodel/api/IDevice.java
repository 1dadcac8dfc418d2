/*
 * EMF model object for a device, holding a package name, a role-concept flag, one IDeviceGUI, one
 * IDeviceService and a list of IDeviceData. The GUI, the service, the name and the flag have
 * setters, while the data list has only a getter.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IDevice extends EObject {
	List<IDeviceData> getDeviceData();

	IDeviceGUI getDeviceGUI();

	IDeviceService getDeviceService();

	String getPackageName();

	boolean isRoleConceptEnabled();

	void setDeviceGUI(IDeviceGUI value);

	void setDeviceService(IDeviceService value);

	void setPackageName(String value);

	void setRoleConceptEnabled(boolean value);
}
