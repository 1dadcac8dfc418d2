package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlFlag;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.DeviceCommandResultPart;
import com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.RequestableCommand;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages command definition, parameters and corresponding replies for a command.
 */
public class DeviceCommandHandleImpl implements RequestableCommand {

    @SuppressWarnings("unused")
    private static final Logger log = LoggerFactory.getLogger(DeviceCommandHandleImpl.class);

    @Getter
    private boolean replyRequired;
    @Getter
    private boolean replyOptional;
    @Getter
    private ICommandDefinition commandDefinition;
    @Setter
    @Getter
    private ControlFlag config;
    @Getter
    private List<DeviceCommandResultPart> deviceCommandParts;
    @Getter
    private List<HexString> replies;
    private List<IParameterValue> parameterValues;

    /**
     * Requires commandDefinition to be set; a null definition throws NullPointerException here and
     * also in toString.
     */
    @Override
    public final String getCommandId() {
        return commandDefinition.getCommandId();
    }

    /**
     * The label of a command in the command set is its command id.
     */
    @Override
    public final String getLabel() {
        return getCommandId();
    }

    /**
     * A command held by the command set can always be requested.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * The flag is the config parsed from the last reply; null until a reply was parsed.
     */
    @Override
    public final ControlFlag getFlag() {
        return config;
    }

    /**
     * Gets parameter values.
     *
     * @return unmodifiable list of parameter values.
     */
    public final List<IParameterValue> getParameterValues() {
        // Returns a read-only view; Collections.unmodifiableList throws NullPointerException when
        // parameterValues is null.
        return Collections.unmodifiableList(parameterValues);
    }

    /**
     * Empties the existing lists in place, so callers holding them from the getters see them
     * cleared; both lists must be non-null. The config is dropped and is set again by parsing.
     */
    public final void reset() {
        replies.clear();
        deviceCommandParts.clear();
        config = null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceCommandHandleImpl [");
        sb.append("id=\"");
        sb.append(getCommandId());
        sb.append("\", ");
        sb.append("deviceCommandPart=[");
        for (DeviceCommandResultPart entry : deviceCommandParts) {
            sb.append(entry);
        }
        sb.append("]\", ");
        sb.append("def=\"");
        sb.append(commandDefinition.getClass());
        sb.append("]");
        return sb.toString();
    }

}
