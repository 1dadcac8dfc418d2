/*
 * Describes a command by its identifier, one of four kinds from the nested enum, and parameter
 * lists for general parameters, RAM variables written and RAM variables read.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common.command.definition;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.List;

public interface ICommandDefinition {

	enum EnumCommandDefinitionType {
		SPECIFIC, MBUS, RAM_READ_WRITE_BASED, RAM_READ_WRITE_RAW
	}

	String getCommandId();

	EnumCommandDefinitionType getType();

	List<IEnumParameters> getParameterList();

	List<IEnumParameters> getRamVariablesWrite();

	List<IEnumParameters> getRamVariablesRead();
}
