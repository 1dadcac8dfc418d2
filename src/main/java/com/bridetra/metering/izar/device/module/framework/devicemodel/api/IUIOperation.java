/*
 * EMF model object binding an IOperation to the user interface. It carries the UserGroup needed to
 * execute it, whether and with which icon it shows in a toolbar, a long-running flag, and flags
 * for running while mandatory or not valid. Every property has a setter except the name, which has
 * only a getter.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import org.eclipse.emf.ecore.EObject;

public interface IUIOperation extends EObject {
	IOperation getDeviceOperation();

	UserGroup getExecutePermission();

	String getName();

	String getToolbarIconName();

	boolean isExecutableWhenMandatory();

	boolean isExecutableWhenNotValid();

	boolean isLongRunning();

	boolean isShowInToolbar();

	void setDeviceOperation(IOperation value);

	void setExecutableWhenMandatory(boolean value);

	void setExecutableWhenNotValid(boolean value);

	void setExecutePermission(UserGroup value);

	void setLongRunning(boolean value);

	void setShowInToolbar(boolean value);

	void setToolbarIconName(String value);
}
