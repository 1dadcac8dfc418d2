/*
 * Describes a raw RAM command that carries its own hex data and gets a generated id when it is
 * built. Its RAM variable lists start empty and belong to the instance, so callers fill them
 * through the getters. Its parameter list is always empty.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

/**
 * RAM raw command definition with a numbered command id
 * 
 */
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
public final class RamRawCommandDefinition implements ICommandDefinition {

	/**
	 * Shared by all instances and raised once per construction, so ids run RamRawCommand-0,
	 * RamRawCommand-1 and so on in creation order.
	 */
	private static int counter = 0;

	public static final EnumCommandDefinitionType TYPE = EnumCommandDefinitionType.RAM_READ_WRITE_RAW;

	private HexString data;

	@Getter
	private final String commandId = "RamRawCommand-" + Integer.toString(counter++);

	@Getter
	private final List<IEnumParameters> ramVariablesRead = new ArrayList<>();

	@Getter
	private final List<IEnumParameters> ramVariablesWrite = new ArrayList<>();

	/**
	 * 
	 * {@inheritDoc}
	 *
	 * @see com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition#getParameterList()
	 */
	@Override
	public List<IEnumParameters> getParameterList() {
		// Written by hand because there is no parameter list field; it always returns an immutable
		// empty list.
		return Collections.emptyList();
	}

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
	 * Cast the {@link Object} to {@link RamRawCommandDefinition}
	 *
	 * @param object
	 * @return the cast {@link Object}
	 */
	public static final RamRawCommandDefinition cast(final Object object) {
		// Other definition types cause a ClassCastException, while null passes through.
		return (RamRawCommandDefinition) object;
	}

}
