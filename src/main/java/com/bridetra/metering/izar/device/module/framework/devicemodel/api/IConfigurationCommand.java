package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Models the 'Configuration Command' data entity.
 */
public interface IConfigurationCommand extends EObject {

	/**
	 * Returns a command id of the configuration command.
	 * 
	 * @return command id
	 */
	public int getID();

	/**
	 * Returns a name of the configuration command.
	 * 
	 * @return command name
	 */
	public String getName();

	/**
	 * Returns a data length of the configuration command.
	 * 
	 * @return command data length
	 */
	public int getLength();

	/**
	 * @param value the name to set
	 */
	public void setName(final String value);

	/**
	 * @param value the length to set
	 */
	public void setLength(final int value);

	/**
	 * Returns a list of command items associated with the configuration command.
	 * 
	 * @return list of command items
	 */
	public List<IRAMPosition> getCommandItems();
}
