package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A named data entity with separate read and write role lists. isSetReadRoles and isSetWriteRoles
 * report whether a list was set, which the getters alone do not show. unsetReadRoles and
 * unsetWriteRoles restore the default.
 */
public interface IData extends EObject {
	/**
	 * @return the name
	 */
	String getName();

	/**
	 * @return the readRoles
	 */
	List<EnumUserRole> getReadRoles();

	/**
	 * @return the writeRoles
	 */
	List<EnumUserRole> getWriteRoles();

	/**
	 * Returns whether the value of the '{@link #getReadRoles() <em>Read Roles</em>}' list is set.
	 * @return Whether the value of the '<em>Read Roles</em>' list is set.
	 */
	boolean isSetReadRoles();

	/**
	 * Returns whether the value of the '{@link #getWriteRoles() <em>Write Roles</em>}' list is set.
	 * @return Whether the value of the '<em>Write Roles</em>' list is set.
	 */
	boolean isSetWriteRoles();

	/**
	 * @param value the name to set
	 */
	void setName(String value);

	/**
	 * Resets the value of the '{@link #getReadRoles() <em>Read Roles</em>}' list to the default.
	 */
	void unsetReadRoles();

	/**
	 * Resets the value of the '{@link #getWriteRoles() <em>Write Roles</em>}' list to the default.
	 */
	void unsetWriteRoles();

}
