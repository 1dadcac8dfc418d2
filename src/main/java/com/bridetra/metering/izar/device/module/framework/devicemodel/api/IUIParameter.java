/*
 * EMF model object binding an IParameter to the user interface, with separate UserGroup values for
 * read and write access. The name has only a getter, unlike the parameter and both permissions.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import org.eclipse.emf.ecore.EObject;

public interface IUIParameter extends EObject {
	String getName();

	IParameter getParameter();

	UserGroup getReadPermission();

	UserGroup getWritePermission();

	void setParameter(IParameter value);

	void setReadPermission(UserGroup value);

	void setWritePermission(UserGroup value);
}
