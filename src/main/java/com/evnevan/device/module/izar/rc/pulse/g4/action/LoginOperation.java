package com.evnevan.device.module.izar.rc.pulse.g4.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.AbstractHygroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.HyGroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.DeviceLoginException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.evnevan.device.module.common.g4.EnumCommandConstant;
import com.evnevan.device.module.common.g4.EnumCommandVersionConstant;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.util.HeaderConstants;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;

import lombok.Setter;

/**
 * Login sequence for the device: a command reply request is sent first, then
 * the user password request is sent and its reply is checked.
 *
 */
public final class LoginOperation implements IDeviceOperation {

	/**
	 * The device model related to the login operation.
	 */
	@Annotations.DeviceInject
	@Setter
	private IDeviceModel deviceModel;

	/**
	 * Checks the reply from the device in case of an login procedure. The method
	 * tries to detect if there is an error and throws the appropriate exception
	 * if necessary.
	 *
	 * @param reply
	 *            Raw device response
	 * @throws DeviceException
	 *             if the login failed
	 */
	private void checkReply(final ReceiveData reply) throws DeviceException {
		// Only a reply whose C field is 2 is accepted; any other value is reported as a
		// communication data error.
		final AbstractHygroupIrdaTelegram telegram = new HyGroupIrdaTelegram(reply.getData());
		if (telegram.getCField() != 2) {
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}

		// Only type 112 with a data length of 3 or 6 is treated as an error reply; every other
		// reply passes as a successful login.
		final int telegramType = telegram.getData()[1] & 0xff;
		// Error reply with a data length of 3
		if (telegramType == 112 && telegram.getData().length == 3) {
			// G4: byte 2
			if ((telegram.getData()[2] & 0xff) == 3) {
				// Code 3 is the only code mapped to a login failure; other codes in an error reply
				// become a data error.
				throw new DeviceLoginException();
			}

			// Dead end - unknown code
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}

		// Error reply with a data length of 6
		if (telegramType == 112 && telegram.getData().length == 6) {
			// G4: byte 5
			if ((telegram.getData()[5] & 0xff) == 3) {
				throw new DeviceLoginException();
			}

			// Dead end - unknown code
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}
	}

	@Override
	public void execute(final ITaskController taskController) throws DeviceException {
		// get device data
		final IDeviceRuntimeData deviceData = deviceModel.getDeviceRuntimeData();
		// The application layer must be an IApplicationHygroupIrda; any other type fails this
		// cast.
		final IApplicationLayer applicationLayer = (IApplicationHygroupIrda) deviceData.getApplicationLayer();
		final HexString password = TelegramChecker.checkCommunicationPassword(deviceData);
		final HexString commandReply = new HexString(EnumCommandConstant.COMMAND_REPLY.getHexValue());
		// The login request is built as header, command, command version and password, in that
		// order.
		final HexString loginRequest = new HexString(HeaderConstants.COMMAND_HEADER);
		loginRequest.append(EnumCommandConstant.USER_PASSWORD.getHexValue());
		loginRequest.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
		loginRequest.append(password);

		try {

			// The command reply request goes out before the password request; its reply is only
			// checked, not parsed.
			applicationLayer.write(commandReply.getByteArray(), 80);

			final Object replyStR3 = applicationLayer.read();
			TelegramChecker.checkTelegram(replyStR3);

			applicationLayer.write(loginRequest.getByteArray());

			final Object replyLogin = applicationLayer.read();
			// Only the login reply is inspected for error codes.
			checkReply(TelegramChecker.checkTelegram(replyLogin));
		} catch (final IOException e) {
			throw new DeviceException(e);
		} finally {
			// Runs on success and on every failure, so the task always ends.
			taskController.setDone();
		}

	}
}
