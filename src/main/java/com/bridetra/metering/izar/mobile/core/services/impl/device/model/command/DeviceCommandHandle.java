/*
 * Holds the state of one device command: its definition, the parameter values it was prepared
 * from, the collected replies and frame parts, and the device config decoded from them. Lombok
 * generates public getters for the instance fields and a setter only for deviceConfig. reset
 * clears the collected results so the same handle can be used again with its definition and
 * parameters kept.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.device.DeviceConfig;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceCommand;

import java.util.Collections;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves for getting information about a specific device command.
 *
 */
@Getter(AccessLevel.PUBLIC)
public class DeviceCommandHandle implements DeviceCommand {

    private static final Logger LOG = LoggerFactory.getLogger(DeviceCommandHandle.class);
    private ICommandDefinition commandDefinition;
    private boolean requiresReply;
	private boolean sendOnly;
	private List<IParameterValue> parameterValues;
	private List<HexString> replies;
	private List<FrameCodec> commandParts;
    @Setter(AccessLevel.PUBLIC)
    private DeviceConfig deviceConfig;
    
	/**
     * @return the command ID
     */
    @Override
	public final String getCommandId() {
		// Requires a non-null definition; the ID is read from it on each call rather than stored
		// here.
		return commandDefinition.getCommandId();
    }

	/**
     * Get the parameter values of this command that were used to prepare this command
     *
     * @return the parameter values
     */
	@SuppressWarnings("java:S1319") // we really want to use List
	public final List<IParameterValue> getParameterValues() {
        // Returns a read-only view, so callers cannot change the list, though later changes to the
        // underlying list still show through.
        return Collections.unmodifiableList(parameterValues);
    }

    /**
     * Clears the replies and command parts and removes the device config.
     */
	public final void reset() {
		// The lists are cleared in place, so they must be non-null and mutable; the definition and
		// parameter values stay as they are.
		replies.clear();
        commandParts.clear();
        deviceConfig = null;
    }
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("DeviceCommandHandleImpl");
        sb.append(" [");
        sb.append("id=");
        sb.append('"');
        sb.append(getCommandId());
        sb.append('"');
        sb.append(", ");
        sb.append("deviceCommandPart=[");
        // Parts are appended one after another with no separator between them.
        for (FrameCodec devicePart : commandParts) {
            sb.append(devicePart);
        }
        sb.append(']');
        sb.append('"');
        sb.append(", ");
        sb.append("def=");
        sb.append('"');
        sb.append(commandDefinition.getClass());
        sb.append(']');
        return sb.toString();
    }

}
