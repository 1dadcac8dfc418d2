package com.evnevan.device.module.izar.rc.pulse.g4.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.evnevan.device.module.common.g4.EnumCommandConstant;
import com.evnevan.device.module.common.g4.IRciG4Variant;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.context.ContextOwnershipNumber;
import com.evnevan.device.module.izar.rc.pulse.g4.util.ReadOperationTelegramCreator;
import com.evnevan.device.module.izar.rc.pulse.g4.util.ReadOperationTelegramParser;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Operation for reading the configuration data out of the unit. Several
 * requests are sent one by one, each reply is read before the next request is
 * sent.
 *
 */
public final class ReadConfigurationOperation implements IDeviceOperation {

	/**
	 * The device model related to the read operation.
	 */
	@Annotations.DeviceInject
	private IDeviceModel deviceModel;

	/**
	 * Contains the device ownership number (if available).
	 */
	@Annotations.DeviceInject
	private ContextOwnershipNumber contextOsn;

	/**
	 * The readout data telegram creator.
	 */
	@Annotations.DeviceInject
	private ReadOperationTelegramCreator telegramCreator;

	/**
	 * The readout data telegram parser.
	 */
	@Annotations.DeviceInject
	private ReadOperationTelegramParser telegramParser;

	/**
	 * The device service util handling the device status.
	 */
	@Annotations.DeviceInject
	private IDeviceServiceUtil deviceUtil;

	/**
	 * The device variant handling unit specific properties.
	 */
	@Annotations.DeviceInject
	private IRciG4Variant variant;

	/**
	 * The Ram-Data container receiving all retrieved data.
	 */
	@Annotations.DeviceInject
	private IRamData ramData;

	/**
	 * Check if there is another item in the list. If not, we can assume that
	 * parsing of the data returned by the unit failed. This is signalized by
	 * the corresponding exception.
	 *
	 * @param iterator
	 *            references to the {@link List} containing telegrams retrieved
	 *            from the unit
	 * @throws DeviceException
	 *             if parsing of a telegram failed
	 */
	private void checkNext(final Iterator<Object> iterator) throws DeviceException {
		// Running out of replies means the readout did not return one reply per request.
		if (iterator.hasNext() == false) {
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}
	}

	/**
	 * create the telegrams for reading all information from the configuration
	 * set/user data block.
	 */
	private void fillRequestList(final List<HexString> requests) {
		final HexString password = deviceModel.getDeviceRuntimeData().getCommunicationPassword();

		// Replies are matched to requests only by position, so this order must match the read
		// order in parseReplies exactly.
		requests.add(this.telegramCreator.prepareRfTransmissionSchemes(password));
		requests.add(this.telegramCreator.prepareDateTime(password));
		requests.add(this.telegramCreator.prepareLifetime(password));
		requests.add(this.telegramCreator.prepareDueDate(password));
		requests.add(this.telegramCreator.prepareOwnershipNumber(password));
		requests.add(this.telegramCreator.preparePulseWeight(password));
		requests.add(this.telegramCreator.prepareAlarms(password));
		requests.add(this.telegramCreator.prepareFunctionsProfile(password));

		// These two optional requests must stay in this order and use the same variant flags as
		// parseReplies, or later replies are parsed by the wrong reader.
		if (variant.isWaterbox()) {
			requests.add(this.telegramCreator.prepareDatalogger(password));
		}

		if (variant.isInverseCompactProfileAvailable()) {
			requests.add(this.telegramCreator.prepareDueDateInverseCompactProfile(password));
		}

	}

	/**
	 * Check all units replies, transfer the parsed data to got ram data
	 * container.
	 *
	 * @param replies
	 *            raw replies from the device.
	 *
	 * @throws DeviceException
	 *             if one reply does not match a desired pattern
	 */
	private void parseReplies(final List<Object> replies) throws DeviceException {
		final Iterator<Object> iterator = replies.iterator();

		// check first reply - standard response
		checkNext(iterator);
		// The first two replies answer the standard reply and command reply requests sent in
		// readout, which are not part of the request list.
		telegramParser.readApplicationReset(ramData, iterator.next());

		// check second reply - command response
		checkNext(iterator);
		telegramParser.readCommandReply(iterator.next());

		checkNext(iterator);
		telegramParser.readRfTransmissionScheme(ramData, iterator.next());

		telegramParser.readDateTime(ramData, iterator.next());

		checkNext(iterator);
		telegramParser.readLifetime(ramData, iterator.next());

		checkNext(iterator);
		telegramParser.readDueDate(ramData, iterator.next());

		checkNext(iterator);
		telegramParser.readOwnershipNumber(ramData, iterator.next());

		checkNext(iterator);
		telegramParser.readPulseWeight(ramData, iterator.next());

		checkNext(iterator);
		telegramParser.readAlarms(ramData, iterator.next());

		checkNext(iterator);
		telegramParser.readFunctionProfile(ramData, iterator.next());

		// read datalogger data
		if (variant.isWaterbox()) {
			checkNext(iterator);
			telegramParser.readDatalogger(ramData, iterator.next());
		}

		if (variant.isInverseCompactProfileAvailable()) {
			checkNext(iterator);
			telegramParser.readDueDateInverseCompactProfile(ramData, iterator.next());
		}

	}

	/**
	 * Reads all desired data, all replies and checks will be saved in the list.
	 *
	 * @param requests
	 *            all telegrams which will be send to the meter
	 * @param replies
	 *            the result, checked replies from the meter.
	 * @param applicationLayer
	 *            communication channel
	 * @param taskController
	 *            status update of the progress the the dialog.
	 * @throws IOException
	 *             if reading or writing to the unit failed, target application
	 *             layer, communication broken
	 * @throws DeviceException
	 *             if the reply does not match the desired data integrity
	 */
	private void readout(final List<HexString> requests, final List<Object> replies,
			final IApplicationHygroupIrda applicationLayer, final ITaskController taskController)
					throws IOException, DeviceException {
		// Every list request advances progress twice, once after the write and once after the
		// read. With 8 requests the increment is 0.98 / 20 = 0.049.
		double progress = 0.01;
		taskController.setProgress(progress);
		final double increment = 0.98 / ((requests.size() + 2) * 2);

		final HexString stdRequest = new HexString(EnumCommandConstant.STANDARD_REPLY.getHexValue());
		// The standard reply request is sent before the command reply request, and both go out
		// before any list request.
		applicationLayer.write(stdRequest.getByteArray(), 80);
		// Progress is set again without an increment here, so the standard reply counts once. That
		// gives 2n + 3 increments out of 2n + 4, so progress stays below 0.99 (0.941 for 8
		// requests) until setDone.
		taskController.setProgress(progress);
		final Object replyStR3 = applicationLayer.read();
		replies.add(TelegramChecker.checkTelegram(replyStR3));
		progress += increment;
		taskController.setProgress(progress);

		final HexString commandRequest = new HexString(EnumCommandConstant.COMMAND_REPLY.getHexValue());
		applicationLayer.write(commandRequest.getByteArray(), 80);
		progress += increment;
		taskController.setProgress(progress);
		final Object commandReply = applicationLayer.read();
		replies.add(TelegramChecker.checkTelegram(commandReply));
		progress += increment;
		taskController.setProgress(progress);

		// Each reply is read before the next request is written, so replies are stored in send
		// order.
		for (final HexString request : requests) {
			applicationLayer.write(request.getByteArray());
			progress += increment;
			taskController.setProgress(progress);
			final Object reply = applicationLayer.read();
			progress += increment;
			taskController.setProgress(progress);
			// A failing check throws at once, and no later request is sent.
			replies.add(TelegramChecker.checkTelegram(reply));
		}
	}

	@Override
	public void execute(final ITaskController taskController) throws DeviceException {
		final IDeviceRuntimeData deviceData = deviceModel.getDeviceRuntimeData();
		final IApplicationHygroupIrda applicationLayer = (IApplicationHygroupIrda) deviceData.getApplicationLayer();

		final List<HexString> requests = new ArrayList<HexString>();
		final List<Object> replies = new ArrayList<Object>();

		// This runs outside the try, so if building the requests throws, the finally block is
		// never reached and setDone is not called.
		fillRequestList(requests);
		try {
			readout(requests, replies, applicationLayer, taskController);
			parseReplies(replies);

			// The ownership number context may not be injected, and the runtime data is only
			// updated when it is present.
			if (contextOsn != null) {
				final String serialnumber = contextOsn.getRawValue();
				deviceModel.getDeviceRuntimeData().setDeviceOwnershipNumber(serialnumber);
			}

			// The full error state is passed to the status update in reverted byte order.
			final byte[] ffNextReady = HexString.getReverted(ramData.getNewFullErrorState()).getByteArray();
			deviceUtil.setStatusByInfoCode(deviceModel, ffNextReady);
			// The medium is stored as a one-element HexString built from the runtime data.
			ramData.setMeterMedium(new HexString(new int[] { deviceModel.getDeviceRuntimeData().getDeviceMedium() }));
		} catch (final IOException e) {
			throw new DeviceException(e);
		} catch (final IndexOutOfBoundsException e) {
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR, e);
		} finally {
			taskController.setDone();
		}

	}

}
