/*
 * Identifies a meter over the Prios protocol. configureTiming prepares the connection settings,
 * createLayer obtains a Prios application layer from the connection factory, and readScanResult
 * runs a two-request exchange on that layer. The standard reply is requested and read first, then
 * the production number. Both raw payloads go to parseTelegrams, which picks a decoder by the
 * standard reply's length and packs the decoded fields, as hex strings, into a scan result. The
 * only state is the connection factory passed to the constructor; each scan works only on the
 * layer it is given.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.layer;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumScanTimingSelection;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.EnumOpticalHead;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanFatalException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SpdeAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.DeviceIdentifiable;
import com.bridetra.metering.izar.module.internal.utils.scan.ScanResultImpl;

import java.io.IOException;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PriosScanner extends ApplicationLayerScanner {

	private static final Logger LOG = LoggerFactory.getLogger(PriosScanner.class);

	/**
	 * Supplied by the constructor and used only by createLayer.
	 */
	private final IConnectionFactoryService connectionFactoryService;


	/**
	 * Decodes the standard reply and the production number reply into one scan result. The
	 * production number telegram is built first, so a malformed one fails the scan even when the
	 * standard reply is fine. An IOException from either telegram constructor becomes a
	 * ScanException with COMMUNICATION_DATA_ERROR, the same error as an unrecognised length.
	 */
	private ScanResultImpl<IApplicationPrios, IdentificationAddress> parseTelegrams(@NonNull byte[] mainTelegramData, @NonNull byte[] additionalTelegramData, IApplicationPrios pApplicationLayer) throws ScanException {
		try {
			com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.ProductionNumberTelegram productionNumberTelegram = new com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.ProductionNumberTelegram(additionalTelegramData);

			// A 14-byte standard reply is decoded as variant A. It carries no sub or patch
			// version, so those fields and the device status stay null in the result.
			if (mainTelegramData.length == 14) {
				com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.StandardReplyA standardReplyA = new com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.StandardReplyA(mainTelegramData);

				// Single-byte fields are wrapped in one-element arrays so each becomes a two-digit
				// hex string. DeviceMetaDataFactoryImpl.applyScanResult later parses these back
				// with radix 16: for example, a generation byte 0x1A gives "1A" and then 26.
				String radioModuleType = HexString.getString(new byte[] {standardReplyA.getRadioModuleType()});
				String manufacturer = HexString.getString(standardReplyA.getManufacturer());
				String generation = HexString.getString(new byte[] {standardReplyA.getGenerationOfMeter()});
				String mainVersion = HexString.getString(new byte[] {standardReplyA.getMainVersion()});
				String deviceMedium = HexString.getString(new byte[] {standardReplyA.getMedium()});
				String deviceSerialNumber = HexString.getString(standardReplyA.getSerialNumber());
				String deviceFabricationNumber = HexString.getString(productionNumberTelegram.getProductionNumber());
				IdentificationAddress deviceAddress;
				// Variant A is the only path that can yield an SpdeAddress. SAP-manufacturer
				// replies get one built from the Sappel Prios address, with the serial number
				// attached under the given id key; all other replies get an M-Bus secondary
				// address.
				if (standardReplyA.isSapManufacturer()) {
					SpdeAddress spdeAddress = new SpdeAddress(standardReplyA.getSappelPriosAddress());
					spdeAddress.setId("wrong-but-backward-compatible-prios-serial-number", deviceSerialNumber);
					deviceAddress = spdeAddress;
				} else {
					deviceAddress = new MbusAddress(standardReplyA.getMbusSecondaryAddress());
				}
				HexString telegramBytes = new HexString(standardReplyA.getTelegramBytes());
				return new ScanResultImpl<IApplicationPrios, IdentificationAddress>(
						EnumOpticalHead.BLUETOOTH,
						EnumProtocolLayer.PRIOS,
						generation,
						radioModuleType,
						manufacturer,
						mainVersion,
						null,
						null,
						deviceAddress,
						deviceMedium,
						deviceFabricationNumber,
						null, // deviceStatus
						pApplicationLayer,
						telegramBytes);
			} else if (mainTelegramData.length == 12) {
				// A 12-byte reply is decoded as variant B, which adds sub and patch versions and
				// always yields an M-Bus address.
				com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.StandardReplyB standardReplyB = new com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.StandardReplyB(mainTelegramData);

				String radioModuleType = HexString.getString(new byte[] {standardReplyB.getRadioModuleType()});
				String manufacturer = HexString.getString(standardReplyB.getManufacturer());
				String generation = HexString.getString(new byte[] {standardReplyB.getGenerationOfMeter()});
				String mainVersion = HexString.getString(new byte[] {standardReplyB.getMainVersion()});
				String subVersion = HexString.getString(new byte[] {standardReplyB.getSubVersion()});
				String patchVersion = HexString.getString(new byte[] {standardReplyB.getPatchVersion()});
				String deviceMedium = HexString.getString(new byte[] {standardReplyB.getMedium()});
				HexString telegramBytes = new HexString(standardReplyB.getTelegramBytes());

				String deviceFabricationNumber = HexString.getString(productionNumberTelegram.getProductionNumber());
				// Variant B reports a fixed status of "00" rather than one read from the telegram.
				String deviceStatus = "00";
				MbusAddress deviceAddress = new MbusAddress(standardReplyB.getMbusSecondaryAddress());

				return new ScanResultImpl<IApplicationPrios, IdentificationAddress>(
						EnumOpticalHead.BLUETOOTH,
						EnumProtocolLayer.PRIOS,
						generation,
						radioModuleType,
						manufacturer,
						mainVersion,
						subVersion,
						patchVersion,
						deviceAddress,
						deviceMedium,
						deviceFabricationNumber,
						deviceStatus,
						pApplicationLayer,
						telegramBytes
						);
			} else {
				// Any other length, including an empty payload, is rejected as a data error.
				PriosScanner.LOG.info("Unknown Prios Standard reply detected");
				throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
			}
		} catch (IOException e) {
			throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR, e);
		}
	}

	/**
	 * Runs the two request/read pairs in order; the production number is requested only after the
	 * standard reply has arrived as ReceiveData. In both pairs an IOException becomes a
	 * ScanException, while any RuntimeException is escalated to a ScanFatalException, both with
	 * COMMUNICATION_FAILED.
	 */
	private ScanResultImpl<IApplicationPrios, IdentificationAddress> readScanReplies(IApplicationPrios pApplicationLayer) throws ScanException, ScanFatalException {
		Object standardReply;
		Object productionNumberReply;
		try {
			pApplicationLayer.sendStandardReply();
			standardReply = pApplicationLayer.read();
		} catch (IOException e) {
			PriosScanner.LOG.error(e.getMessage(), e);
			throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_FAILED, e);
		} catch (RuntimeException e) {
			PriosScanner.LOG.error(e.getMessage(), e);
			throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_FAILED, e);
		}

		// instanceof is false for null as well, so a missing reply and a reply of another type
		// both end the scan with COMMUNICATION_DATA_ERROR, before the second request is sent.
		if (!(standardReply instanceof ReceiveData)) {
			PriosScanner.LOG.warn("No valid data received for standard reply");
			throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}

		try {
			pApplicationLayer.sendReadProductionNumber();
			productionNumberReply = pApplicationLayer.read();
		} catch (IOException e) {
			PriosScanner.LOG.error(e.getMessage(), e);
			throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_FAILED, e);
		} catch (RuntimeException e) {
			PriosScanner.LOG.error(e.getMessage(), e);
			throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_FAILED, e);
		}
		// The same check applies to the production number reply, so parseTelegrams only ever
		// receives the payloads of two ReceiveData replies.
		if (!(productionNumberReply instanceof ReceiveData)) {
			PriosScanner.LOG.warn("No valid data received for production number reply");
			throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
		}

		return this.parseTelegrams(((ReceiveData) standardReply).getData(), ((ReceiveData) productionNumberReply).getData(), pApplicationLayer);
	}

	@Override
	public IApplicationLayer createLayer(ConfigurationCommunicationSettings pSettings)
				throws ScanFatalException {
		// Requests a layer of type IApplicationPrios from the factory, passing null as the second
		// argument along with the given settings.
		return this.connectionFactoryService.createAppLayer(IApplicationPrios.class, null, pSettings);
	}


	public PriosScanner(IConnectionFactoryService pConnectionFactoryService) {
		this.connectionFactoryService = pConnectionFactoryService;
	}


	/**
	 * The layer must be an IApplicationPrios, such as one returned by createLayer; any other type
	 * fails the cast with a ClassCastException.
	 */
	@Override
	public ScanResultImpl readScanResult(IApplicationLayer appLayer) throws ScanException, ScanFatalException {
		return readScanReplies((IApplicationPrios) appLayer);
	}

	@Override
	public void configureTiming(ConfigurationCommunicationSettings communicationSettings, EnumScanTimingSelection timingSettings) {
		// The protocol layer is set to PRIOS for every selection, before the timing branches run.
		communicationSettings.setProtocolLayer(EnumProtocolLayer.PRIOS);
		// FAST allows one wake-up try and no retries of any kind, with short timeouts: 1500 for no
		// answer and wake-up, 1100 for connect.
		if (EnumScanTimingSelection.FAST == timingSettings) {
			communicationSettings.setTriesWakeUp(1);
			communicationSettings.setRetries(0);
			communicationSettings.setRetriesWakeUp(0);
			communicationSettings.setRetriesReOpen(0);
			communicationSettings.setTimeoutNoAnswer(1500);
			communicationSettings.setTimeoutNoDataFollows(400);
			communicationSettings.setTimeoutAfterTelegram(400);
			communicationSettings.setTimeoutWakeUp(1500);
			communicationSettings.setTimeoutConnect(1100);
		} else if (EnumScanTimingSelection.SLOW == timingSettings) {
			communicationSettings.setTriesWakeUp(3);
			communicationSettings.setRetries(0);
			communicationSettings.setRetriesWakeUp(0);
			communicationSettings.setRetriesReOpen(0);
			communicationSettings.setTimeoutNoAnswer(2000);
			communicationSettings.setTimeoutNoDataFollows(1000);
			communicationSettings.setTimeoutAfterTelegram(500);
			communicationSettings.setTimeoutWakeUp(2000);
			communicationSettings.setTimeoutConnect(20000);
		} else {
			// Any other selection, including null, only logs a warning; the timing values already
			// in the settings are kept.
			LOG.warn("Unknown timing setting selected: {}", timingSettings);
		}
	}
}
