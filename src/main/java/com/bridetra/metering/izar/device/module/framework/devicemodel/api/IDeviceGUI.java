/*
 * EMF model object holding the IUIDefinition list, reached through IDevice.getDeviceGUI.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IDeviceGUI extends EObject {
	List<IUIDefinition> getUIDefinition();
}
