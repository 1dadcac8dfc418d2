package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

/**
 * Models the 'Configuration Command Data' data entity.
 * 
 * 
 */
public interface IConfigurationCommandData extends IData {

	/**
	 * Returns the list of configuration commands.
	 * 
	 * @return list of configuration commands
	 */
	public List<IConfigurationCommand> getCommand();
}
