/*
 * Named EMF model object grouping IParameter entries; IParameter.getDefaultGroup can refer back to
 * such a group.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IDefaultParameterGroup extends EObject {
	String getName();

	List<IParameter> getParameters();

	void setName(String value);
}
