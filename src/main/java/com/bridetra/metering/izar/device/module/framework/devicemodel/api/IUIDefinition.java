/*
 * Named EMF model object grouping IUIGroup and IUIOperation lists; IDeviceGUI holds a list of
 * these.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IUIDefinition extends EObject {
	String getName();

	List<IUIGroup> getUIGroups();

	List<IUIOperation> getUIOperations();

	void setName(String value);
}
