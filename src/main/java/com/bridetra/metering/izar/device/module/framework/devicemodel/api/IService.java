/*
 * Base EMF model object with a settable name and a getter-only NLS key, extended by parameters,
 * operations and labels.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import org.eclipse.emf.ecore.EObject;

public interface IService extends EObject {
	String getNLSKey();

	String getName();

	void setName(String value);
}
