/*
 * Describes one raw RAM access request that can read and write RAM variables at once. The
 * variables to read and to write are kept in two separate lists, and the payload is kept in
 * `value`, so the generic parameter list is always empty. A static counter gives each instance its
 * own id.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.access.command;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

/**
 * Command for raw Ram read / write access. This command supports reads and writes at the same time.
 */
public final class RamRawCommand implements ICommandDefinition {

	public static final EnumCommandDefinitionType TYPE = EnumCommandDefinitionType.RAM_READ_WRITE_RAW;
	/**
	 * Shared by all instances and bumped once per construction, so ids run "RamRawCommand-0",
	 * "RamRawCommand-1", … in creation order.
	 */
	private static int counter = 0;

	@Getter
	private final String commandId = "RamRawCommand-" + Integer.toString(counter++); //$NON-NLS-1$
	@Getter
	private final List<IEnumParameters> ramVariablesRead = new ArrayList<>();
	@Getter
	private final List<IEnumParameters> ramVariablesWrite = new ArrayList<>();
	@Getter
	private HexString value;

	/** {@inheritDoc} */
	@Override
	public EnumCommandDefinitionType getType() {
		return TYPE;
	}

	/** {@inheritDoc} */
	@Override
	public List<IEnumParameters> getParameterList() {
		// The RAM variables are carried in the read and write lists instead, so callers that only
		// look at the generic parameter list see none.
		return Collections.emptyList();
	}

	/**
	 * The cast is unchecked: a non-null object of another type throws ClassCastException, while
	 * null passes through as null.
	 */
	public static RamRawCommand cast(final Object in) {
		return (RamRawCommand) in;
	}
}
