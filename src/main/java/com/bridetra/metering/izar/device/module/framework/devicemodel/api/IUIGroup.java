/*
 * Named EMF model object that nests: it holds sub-groups of its own type plus IUIOperation and
 * IUIParameter lists and a getter-only NLS key. Code walking a group must recurse through
 * getSubGroups to reach every nested entry.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IUIGroup extends EObject {
	String getNLSKey();

	String getName();

	List<IUIGroup> getSubGroups();

	List<IUIOperation> getUIOperations();

	List<IUIParameter> getUIParameter();

	void setName(String value);
}
