/*
 * Named EMF model object holding a list of IData entries; IDevice.getDeviceData returns a list of
 * these.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IDeviceData extends EObject {
	List<IData> getData();

	String getName();

	void setName(String value);
}
