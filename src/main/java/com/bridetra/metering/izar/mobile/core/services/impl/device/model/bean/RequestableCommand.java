package com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean;

import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlSettings;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.DeviceCommandResultPart;
import com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition;

import java.util.List;

/**
 * A command of the device command set that is sent as one or more request parts. Each part holds
 * the raw request and, once answered, the raw reply.
 */
public interface RequestableCommand extends ControlSettings {

	/**
	 * @return the id of the command definition
	 */
	String getCommandId();

	/**
	 * @return the definition the requests are built from
	 */
	ICommandDefinition getCommandDefinition();

	/**
	 * @return the live list of request parts, in sending order
	 */
	List<DeviceCommandResultPart> getDeviceCommandParts();
}
