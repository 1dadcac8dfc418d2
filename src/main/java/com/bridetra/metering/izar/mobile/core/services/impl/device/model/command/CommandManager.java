/*
 * Keeps a device model's command list and carries each command through its steps. Request and
 * reply parts are recorded on the command, prepareCommand checks it against the model's RAM data,
 * and parseCommandReply hands it to the reply parser. applyCommandReply then writes the outcome
 * into RAM: reply data when the command's flag is active, otherwise the written RAM variables
 * reset from the last readout. In both cases the model's parameter values are refreshed
 * afterwards. Commands are found by label, and the two-way credit calculator is only stored and
 * returned.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.GetEncryptionKeyById;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.GetEncryptionKeyById.Token;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.RequestableCommand;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.hexdata.ConfigBlock;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.hexdata.ParameterHexMap;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlFlag;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlSettings;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.DeviceCommandResultPart;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceCommandRegistry;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * P and R are the parameter enum types of the device; R is passed through to the request builder.
 */
public class CommandManager<P extends IEnumParameters, R extends IEnumParameters>
		implements GetEncryptionKeyById<P, R> {

	private static final Logger log = LoggerFactory.getLogger(CommandManager.class);

	private final IDeviceModelInternal deviceModel;

	/**
	 * Callers only ever get a read-only view of this list, and searchCommand scans it in order.
	 */
	private final List<ControlSettings> commands = new ArrayList<>();
	/**
	 * Stays null until setBidiCreditCalculator is called, so getBidiCreditCalculator can return
	 * null.
	 */
	private IDeviceCommandRegistry.ITwoWayCreditCalculator bidiCreditCalculator = null;

	private final List<Token> commonCallbacks = new ArrayList<>();
	/**
	 * Keyed by command label; the LinkedHashMap keeps insertion order, so applyCommandReply visits
	 * matches in the order they were added.
	 */
	private final Map<String, Token> specificCallbacks = new LinkedHashMap<>();

	private final CommandRequestBuilder<R> commandPreparer;
	private final CommandReplyParser replyParser;

	/**
	 * Each manager gets its own request builder and reply parser, so no builder or parser state is
	 * shared between device models.
	 */
	public CommandManager(final IDeviceModelInternal deviceModel, final int bidiCreditPerSemiframe) {
		this.deviceModel = deviceModel;
		this.commandPreparer = new CommandRequestBuilder<>();
		this.replyParser = new CommandReplyParser();
	}

	/**
	 * Each call appends one part, so parts end up in call order; the command must be a
	 * RequestableCommand, or the cast throws ClassCastException.
	 */
	@Override
	public void addCommandRequest(final ControlSettings command, final HexString request,
			final boolean replyRequired) {
		((RequestableCommand) command).getDeviceCommandParts().add(
				new DeviceCommandResultPart(request, replyRequired));
	}

	/**
	 * Like addCommandRequest, but it records a part whose reply is already known instead of a
	 * reply-required flag.
	 */
	@Override
	public void addCommandRequestReply(final ControlSettings command, final HexString request,
			final HexString reply) {
		((RequestableCommand) command).getDeviceCommandParts().add(
				new DeviceCommandResultPart(request, reply));
	}

	@Override
	public void applyCommandReply(final ControlSettings command) {
		final ControlFlag flag = command.getFlag();
		// The model's RAM data must be an IGenericRamData, because both branches write through it.
		final IGenericRamData ramData = (IGenericRamData) this.deviceModel.getRamData();
		if (flag.isActive()) {

			if (flag instanceof ConfigBlock) {
				final ConfigBlock configBlock = (ConfigBlock) flag;
				// Each block entry is written as raw bytes at its own address, in the byte order
				// held by the entry.
				for (final ConfigBlock.Entry2 entry : configBlock.getEntries()) {

					ramData.writeRam(
							entry.getAddress(),
							entry.getData().getByteArray());

				}

			} else if (flag instanceof ParameterHexMap) {
				final ParameterHexMap paramsHexMap = (ParameterHexMap) flag;
				for (final Map.Entry<IEnumParameters, HexString> valueEntry : paramsHexMap.getValues()
						.entrySet()) {
					HexString hexValue = valueEntry.getValue();
					// Variables stored least significant byte first get their hex value reversed
					// before writing, so the value 12 34 is stored as 34 12.
					if (ramData.isRamVariableLsbFirst(valueEntry.getKey())) {
						hexValue = HexString
								.getReverted(hexValue);

					}
					ramData.setRamVariableValue(valueEntry.getKey(), hexValue);
				}
			}
		} else {
			// command failed: restore the written RAM variables from the last readout
			final IReadonlyRamData lastReadoutRamData = this.deviceModel.getDeviceRuntimeData()
					.getLastReadoutRamData();
			// This branch requires a RequestableCommand. The cast runs even when there is no
			// readout to restore from.
			final List<IEnumParameters> ramVariables = ((RequestableCommand) command).getCommandDefinition()
					.getRamVariablesWrite();
			// If there is no earlier readout, nothing is restored and RAM keeps whatever it holds
			// now.
			if (lastReadoutRamData != null) {
				for (final IEnumParameters ramVar : ramVariables) {
					ramData.setRamVariableValue(ramVar,
							lastReadoutRamData.getRamVariableValue(ramVar));
				}
			}
		}

		// Runs after both branches, so parameter values derived from RAM follow a success and a
		// rollback alike.
		DeviceServiceUtilImpl.INSTANCE.refreshParameterValues(this.deviceModel);

		for (final Map.Entry<String, Token> callback : this.specificCallbacks.entrySet()) {
			// Only entries whose key equals the command's label match, and only while the flag is
			// active; a null label never matches.
			if (callback.getKey().equals(command.getLabel())) {

				if (flag.isActive()) {
					log.debug(
							"Calling specific callback {} for command {}",
							callback.getClass().getName(),
							command.getLabel());
					callback.getValue();
				}
			}
		}

		// Runs for every applied command, whatever the flag state.
		for (final Token callback : this.commonCallbacks) {
			log.debug("Calling common callback {} for command {}", callback.getClass().getName(),
					command.getLabel());
		}

	}

	@Override
	public IDeviceCommandRegistry.ITwoWayCreditCalculator getBidiCreditCalculator() {
		return this.bidiCreditCalculator;
	}

	@Override
	public List<ControlSettings> getCommandList() {
		// The view is not a copy, so later changes to the internal list show through it.
		return Collections.unmodifiableList(this.commands);
	}

	@Override
	public void parseCommandReply(final ControlSettings command) {
		// The command must be a DeviceCommandHandleImpl, or the cast throws ClassCastException.
		this.replyParser.parse((DeviceCommandHandleImpl) command);
	}

	@Override
	public void prepareCommand(final ControlSettings command)
			throws DeviceException {
		// Any DeviceException from validation passes straight to the caller.
		this.commandPreparer.validate(command,
				(IGenericRamData) this.deviceModel.getRamData());
	}

	@Override
	public ControlSettings searchCommand(final String label) {
		for (final ControlSettings command : this.commands) {
			// StringUtils.equals handles null, so a null label matches a command whose label is
			// also null; the first match in list order wins.
			if (StringUtils.equals(label, command.getLabel())) {
				return command;
			}
		}
		// Null when no command has that label, so callers must check the result.
		return null;
	}

	@Override
	public void setBidiCreditCalculator(
			final IDeviceCommandRegistry.ITwoWayCreditCalculator bidiCreditCalculator) {
		this.bidiCreditCalculator = bidiCreditCalculator;
	}
}
