/*
 * Checks the parameter values held by a command handle and then turns its command definition into
 * device request frames. validate aborts with a DeviceException on the first null or invalid
 * value, before the handle is changed. It then resets the handle and branches on the definition
 * type. For a raw RAM definition, missing data builds one read request; present data is split into
 * frames by the shared PayloadBuilder, and each frame becomes a write request. The resulting
 * requests are added to the handle's replies list.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterException;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlSettings;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions.MbusCommandDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions.RamBasedCommandDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions.RamRawCommandDefinition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.commands.definitions.SpecificCommandDefinition;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.common.command.definition.ICommandDefinition;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deal with device command handler.
 *
 * @param <R> config parameter enum.
 */
public class CommandRequestBuilder<R extends IEnumParameters> {

    private static final Logger log = LoggerFactory.getLogger(CommandRequestBuilder.class);

    /**
     * Shared by every validate call on this builder, so values must be appended and their frames
     * taken in that order within one call.
     */
    private final PayloadBuilder helper = new PayloadBuilder();

    private static List<HexString> buildRamReadRequests(final Map<Integer, Integer> addressLength) {

        final List<HexString> result = new ArrayList<>();

        // Builds one request per map entry, in the map's iteration order.
        for (Map.Entry<Integer, Integer> entry : addressLength.entrySet()) {
            final int address = entry.getKey();
            final int length = entry.getValue();
            // Every read frame starts with 0x0F, then the header 0x39 0x00, then transfer type 1,
            // then the encoded address and length. For address 0 and length 0, the frame is 0F 39
            // 00 01 followed by whatever encodeAddress returns for (0, 0).
            final HexString ffToHmd = new HexString(new int[]{0x0F});

            final HexString commandHeader = new HexString(new int[]{0x39, 0x00});

            final HexString transferType =  new HexString(new int[]{1}); // transfer mode is always 1
            final Pair<HexString, HexString> ramAddressLength = CommandReplyParser.encodeAddress(address, length);

            // Starts empty and grows by appending, so the append order below is the byte order on
            // the wire.
            HexString hexstring = new HexString(new byte[0]);
            hexstring.append(ffToHmd);
            hexstring.append(commandHeader);
            hexstring.append(transferType);
            hexstring.append(ramAddressLength.getElt1());
            hexstring.append(ramAddressLength.getElt2());

            result.add(hexstring);
        }

        return result;
    }

    private static List<HexString> buildRamWriteRequests(final List<HexString> args) {

        // Presized because each input frame yields exactly one request, and the input order is
        // kept.
        final List<HexString> result = new ArrayList<>(args.size());

        for (HexString createHexstring : args) {
            final HexString ffToHmd = new HexString(new int[]{0x0F});

            // Differs from the read header only in the second byte, 0x80 instead of 0x00. The
            // payload then follows directly, with no separate address part.
            final HexString commandHeader = new HexString(new int[]{0x39, 0x80});

            final HexString transferType =  new HexString(new int[]{1}); // transfer mode is always 1

            HexString hexstring = new HexString(new byte[0]);
            hexstring.append(ffToHmd);
            hexstring.append(commandHeader);
            hexstring.append(transferType);
            hexstring.append(createHexstring);

            result.add(hexstring);
        }

        return result;
    }

    /**
     * Validate user input parameters and create a payload.
     *
     * @param settings     the control settings to use (this contains the actual command definition).
     * @param ramDataView  the current ram data.
     * @throws DeviceException if settings are null or if the values of the paramters are invalid.
     */
    public final void validate(final ControlSettings settings, final IGenericRamData<R> ramDataView)
            throws DeviceException {

        // A ControlSettings that is not a DeviceCommandHandleImpl fails here with a
        // ClassCastException. A null value passes the cast and is rejected by the check below.
        final DeviceCommandHandleImpl deviceCommandHandler = (DeviceCommandHandleImpl) settings;

        if (deviceCommandHandler == null) {
            log.error("Command handle is null");
            throw new DeviceException(EnumParameterErrorMessage.PARAMETER_NULL);
        }

        if(log.isDebugEnabled()) {
            log.debug("Check validity of operation {} parameters.", deviceCommandHandler.getCommandId());
        }
        // first iteration: check values that make up the argument.
        final List<IParameterValue> parameterValues = deviceCommandHandler.getParameterValues();
        if (parameterValues == null) {
            throw new DeviceException(EnumParameterErrorMessage.PARAMETER_NULL);
        }

        // Every value must be non-null and valid before any command is built. The first failure
        // throws, and the handle's replies and parts stay untouched.
        for (IParameterValue parameterValue : parameterValues) {
            if (null == parameterValue) {
                throw new DeviceException(EnumParameterErrorMessage.PARAMETER_NULL);
            }

            // The error message is cast to EnumParameterErrorMessage to build the
            // ParameterException, so any other message type fails with a ClassCastException.
            if (!parameterValue.isValid()) {
                throw new DeviceException(parameterValue.getErrorMessage(), new ParameterException(
                    parameterValue.getDefaultParameter(), (EnumParameterErrorMessage) parameterValue.getErrorMessage()));
            }
        }

        // second iteration: combine all arguments to the resulting command.
        deviceCommandHandler.reset();
        // The reset just above empties replies and command parts and clears the config. Requests
        // added later therefore replace, rather than extend, those of an earlier call.
        final ICommandDefinition commandDefinition = deviceCommandHandler.getCommandDefinition();
        if (commandDefinition instanceof SpecificCommandDefinition) {
            final SpecificCommandDefinition definition =
                (SpecificCommandDefinition) deviceCommandHandler.getCommandDefinition();

            deviceCommandHandler.getReplies().clear();
            deviceCommandHandler.getDeviceCommandParts().clear();
            throw null;
        }
        else if (commandDefinition instanceof MbusCommandDefinition) {
            final MbusCommandDefinition definition =
                (MbusCommandDefinition) deviceCommandHandler.getCommandDefinition();

            HexString command = new HexString(new byte[0]);
            throw null;
        } else if (commandDefinition instanceof RamBasedCommandDefinition) {
            final RamBasedCommandDefinition definition =
                (RamBasedCommandDefinition) deviceCommandHandler.getCommandDefinition();

            final Map<Integer, HexString> addressValue = new LinkedHashMap<>();
            final List<HexString> sendList = new ArrayList<>();
            throw null;
        } else if (commandDefinition instanceof RamRawCommandDefinition) {

            final RamRawCommandDefinition definition =
                (RamRawCommandDefinition) deviceCommandHandler.getCommandDefinition();

            // The presence of data picks the access mode: null means read, anything else means
            // write.
            final HexString dataValue = definition.getData();

            final List<HexString> sendList = new ArrayList<>();
            if (dataValue == null) {
                // READ access
                final Map<Integer, Integer> read = new HashMap<>();
                // A single entry asks for address 0 with length 0, giving exactly one read
                // request.
                read.put(0, 0);
                sendList.addAll(buildRamReadRequests(read));
            }
            else {
                // WRITE access
                final byte[] p = dataValue.getByteArray();

                // The whole raw data is placed at address 0 as one block for the payload builder.
                final Map<Integer, byte[]> rawSaveData = new HashMap<>();
                rawSaveData.put(0, p);
                helper.appendValues(rawSaveData);
                // The builder may split the block into several frames, and each frame becomes its
                // own write request in order.
                final List<HexString> frames = helper.takeFrames();
                sendList.addAll(buildRamWriteRequests(frames));
            }
            // Read or write requests are both stored in the handle's replies list, which the reset
            // has already emptied.
            deviceCommandHandler.getReplies().addAll(sendList);
        }
    }
}
