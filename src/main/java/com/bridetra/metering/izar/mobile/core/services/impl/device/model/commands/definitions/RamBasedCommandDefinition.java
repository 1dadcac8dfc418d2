/*
 * Describes a command that works on RAM variables by reading and writing them. It holds a command
 * id, a parameter list and the RAM variables read and written, all exposed through Lombok getters.
 * The type is reported as RAM_READ_WRITE_BASED.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions;

import com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

/**
 * RAM based command definition
 * 
 */
@FieldDefaults(level = AccessLevel.PRIVATE)
public final class RamBasedCommandDefinition implements ICommandDefinition {

	/**
	 * getType() returns this constant, so every instance reports the same type.
	 */
	public static final EnumCommandDefinitionType TYPE = EnumCommandDefinitionType.RAM_READ_WRITE_BASED;

	@Getter
	private String commandId;

	@Getter
	private List<IEnumParameters> parameterList;

	@Getter
	private List<IEnumParameters> ramVariablesRead;

	@Getter
	private List<IEnumParameters> ramVariablesWrite;

	/**
	 * 
	 * {@inheritDoc}
	 *
	 * @see com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition#getType()
	 */
	@Override
	public EnumCommandDefinitionType getType() {
		return TYPE;
	}

	/**
	 * 
	 * Cast the {@link Object} to {@link RamBasedCommandDefinition}
	 *
	 * @param object
	 * @return the cast {@link Object}
	 */
	public static final RamBasedCommandDefinition cast(final Object object) {
		// Any object that is not this class makes the cast throw ClassCastException; null is
		// returned unchanged.
		return (RamBasedCommandDefinition) object;
	}

}
