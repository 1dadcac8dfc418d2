/*
 * Serialises outgoing request objects into MessagePack frames written through a caller-supplied
 * MessagePacker. encode picks a writer by the message's runtime class, and every writer emits the
 * same outer shape: a three-element array of category number, message-type number and a positional
 * parameter array. Shared helpers write the nested parts that several messages reuse: transmit
 * metadata, command sequences, hex payloads and dash-stripped transaction ids. Where they allow
 * it, a null becomes a MessagePack nil. Enum fields go out as their ordinal positions, and each
 * top-level writer flushes the packer after its frame.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.messagepack;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatusRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOBasics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOCancelRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOListRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOStatusRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmClearAllQueuesRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDutyCycleRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareChunk;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateAbortRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareVersionRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmInterfaceVersionRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmKeepAliveRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkEntry;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkListAddRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkListClearRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkListGetRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMemoryUtilizationRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioEventsRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRebootRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResponseDelayMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataPLMLI;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataR4R5;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataR4R5Light;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataTC;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmShutdownRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSystemTimeRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxBlockerRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxMetaData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxMetaDataPLMLI;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxMetaDataR5;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTO;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommand;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequence;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequences;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

import org.msgpack.core.MessagePacker;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no per-call state; every value produced goes straight to the packer argument, and the only
 * field is the shared INSTANCE.
 */
public final class MessagePackEncoder {

	/**
	 * Single shared encoder; with the constructor private, this is the only way callers obtain
	 * one.
	 */
	public static final MessagePackEncoder INSTANCE = new MessagePackEncoder();

	private MessagePackEncoder() {
	}

	/**
	 * Dispatches with instanceof tests in a fixed order and writes one frame per matching call. A
	 * null message, or any class not listed, matches no branch, so nothing is written and no
	 * exception is raised. Because these are instanceof tests, a subclass of a listed type is
	 * encoded as the first listed type it matches.
	 */
	public final void encode(Object message, MessagePacker packer) throws IOException {

		if (message instanceof DmCTOAcknowledgement) {

			packCTOAcknowledgement((DmCTOAcknowledgement) message, packer);

		} else if (message instanceof DmCTOCancelRequest) {

			packCTOCancel((DmCTOCancelRequest) message, packer);

		} else if (message instanceof DmCTOListRequest) {

			packCTOList((DmCTOListRequest) message, packer);

		} else if (message instanceof DmWMBusCTO) {

			packWMBusCTO((DmWMBusCTO) message, packer);

		} else if (message instanceof DmCTOStatusRequest) {

			packCTOStatus((DmCTOStatusRequest) message, packer);

		} else if (message instanceof DmKeepAliveRequest) {

			packKeepAlive((DmKeepAliveRequest) message, packer);

		} else if (message instanceof DmLurkListAddRequest) {

			packLurkListAdd((DmLurkListAddRequest) message, packer);

		} else if (message instanceof DmLurkListGetRequest) {

			packLurkListGet((DmLurkListGetRequest) message, packer);

		} else if (message instanceof DmLurkListClearRequest) {

			packLurkListClear((DmLurkListClearRequest) message, packer);

		} else if (message instanceof DmSystemTimeRequest) {

			packSystemTime((DmSystemTimeRequest) message, packer);

		} else if (message instanceof DmFirmwareUpdateRequest) {

			packFirmwareUpdate((DmFirmwareUpdateRequest) message, packer);

		} else if (message instanceof DmFirmwareUpdateAbortRequest) {

			// The abort request contributes no fields to the frame, so only the packer is passed
			// on.
			packFirmwareUpdateAbort(packer);

		} else if (message instanceof DmFirmwareChunk) {

			packFirmwareChunk((DmFirmwareChunk) message, packer);

		} else if (message instanceof DmFirmwareVersionRequest) {

			packFirmwareVersion((DmFirmwareVersionRequest) message, packer);

		} else if (message instanceof DmDutyCycleRequest) {

			packDutyCycle((DmDutyCycleRequest) message, packer);

		} else if (message instanceof DmRadioEventsRequest) {

			packRadioEvents((DmRadioEventsRequest) message, packer);

		} else if (message instanceof DmMemoryUtilizationRequest) {

			packMemoryUtilization((DmMemoryUtilizationRequest) message, packer);

		} else if (message instanceof DmShutdownRequest) {

			packShutdown((DmShutdownRequest) message, packer);

		} else if (message instanceof DmRebootRequest) {

			packReboot((DmRebootRequest) message, packer);

		} else if (message instanceof DmClearAllQueuesRequest) {

			packClearAllQueues((DmClearAllQueuesRequest) message, packer);

		} else if (message instanceof DmInterfaceVersionRequest) {

			// Like the abort request, the interface-version request contributes nothing beyond its
			// category and type.
			packInterfaceVersion(packer);

		} else if (message instanceof DmTxBlockerRequest) {

			packTxBlocker((DmTxBlockerRequest) message, packer);

		} else if (message instanceof DmBatteryStatusRequest) {

			packBatteryStatus((DmBatteryStatusRequest) message, packer);

		}
	}

	/**
	 * Produces the frame [1, 15, []], with an empty parameter array rather than nil.
	 */
	private static void packInterfaceVersion(MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(15); // message type
		packer.packArrayHeader(0);
		packer.flush();
	}

	/**
	 * The parameter array holds only the image size, e.g. an image of 20480 bytes gives [1, 6,
	 * [20480]].
	 */
	private static void packFirmwareUpdate(DmFirmwareUpdateRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(6); // message type
		packer.packArrayHeader(1);
		packer.packInt(message.getImageSize());
		packer.flush();
	}

	/**
	 * Same empty-parameter shape as the interface-version frame, differing only in message type 7.
	 */
	private static void packFirmwareUpdateAbort(MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(7); // message type
		packer.packArrayHeader(0);
		packer.flush();
	}

	/**
	 * Two positional parameters follow: the chunk bytes (nil when the hex value is null, via
	 * packHexString) and then the chunk number. MessagePack arrays carry no field names, so their
	 * order is the only thing identifying them.
	 */
	private void packFirmwareChunk(DmFirmwareChunk message, MessagePacker packer) throws IOException {
		// global array
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(8); // message type
		// message parameter
		packer.packArrayHeader(2);
		// binary chunk, given as hex string
		packHexString(message.getValue(), packer);
		// chunk nr
		packer.packInt(message.getChunkNbr());
		packer.flush();
	}

	// CTO
	private void packCTOAcknowledgement(DmCTOAcknowledgement message, MessagePacker packer) throws IOException {
		// CTO-related frames use category 0; this one carries just the transaction id as binary,
		// or nil when it is absent.
		packer.packArrayHeader(3);
		packer.packInt(0); // category
		packer.packInt(0); // message type
		packer.packArrayHeader(1);
		packUuid(message.getTransactionId(), packer);
		packer.flush();
	}

	// CTO
	private void packCTOCancel(DmCTOCancelRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(0); // category
		packer.packInt(1); // message type
		packer.packArrayHeader(2);
		packUuid(message.getTransactionId(), packer);
		// A null forceClose becomes nil instead of defaulting to false, so the parameter array
		// always holds exactly two values.
		if (message.getForceClose() == null) {
			packer.packNil();
		} else {
			packer.packBoolean(message.getForceClose());
		}
		packer.flush();
	}

	// CTO
	private void packCTOList(DmCTOListRequest message, MessagePacker packer) throws IOException {
		// Same one-parameter shape as the acknowledgement, with message type 2.
		packer.packArrayHeader(3);
		packer.packInt(0); // category
		packer.packInt(2); // message type
		packer.packArrayHeader(1);
		packUuid(message.getTransactionId(), packer);
		packer.flush();
	}

	// CTO
	private void packCTOStatus(DmCTOStatusRequest message, MessagePacker packer) throws IOException {
		// Again only the transaction id, here under message type 4.
		packer.packArrayHeader(3);
		packer.packInt(0); // category
		packer.packInt(4); // message type
		packer.packArrayHeader(1);
		packUuid(message.getTransactionId(), packer);
		packer.flush();
	}

	// CTO
	private void packWMBusCTO(DmWMBusCTO message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(0); // category
		packer.packInt(3); // message type
		if (message == null) {
			packer.packNil();
		} else {
			// Seven positional parameters follow: basics array, tx metadata, command sequences,
			// transaction id, AID, response delay mode and RTU size. This header count must stay
			// equal to the number of values written below it.
			packer.packArrayHeader(7);
			// transmission parameters
			final DmCTOBasics generic = message.getGeneric();
			{
				// The basics form a nested seven-element array whose first slot is always written
				// as nil, ahead of device address and the optional fields.
				packer.packArrayHeader(7);
				packer.packNil();
				// device address
				packer.packString(generic.getDeviceAddress());
				if (generic.getRfAdaptorAddress() == null) {
					packer.packNil();
				} else {
					// RF adaptor address
					packer.packString(generic.getRfAdaptorAddress());
				}
				if (generic.getResponseType() == null) {
					packer.packNil();
				} else {
					// Response type and priority are sent as enum ordinals, so reordering those
					// enum constants changes the numbers on the wire.
					packer.packInt(generic.getResponseType().ordinal());
				}
				if (generic.getPriority() == null) {
					packer.packNil();
				} else {
					packer.packInt(generic.getPriority().ordinal());
				}
				if (generic.getExecutionTime() == null) {
					packer.packNil();
				} else {
					// Execution time is optional and becomes nil, while the validity time after it
					// is always written as a long with no nil branch.
					packer.packLong(generic.getExecutionTime());
				}
				packer.packLong(generic.getValidityTime());
			}
			// Tx meta data settings
			packTxMeta(message.getTxMeta(), packer);
			// command sequence
			packCommandSequences(message.getSequences(), packer);
			// correlation id
			packUuid(message.getTransactionId(), packer);
			// AID is written unconditionally as an int in the fifth parameter slot.
			packer.packInt(message.getAID());
			// response delay mode
			DmResponseDelayMode responseDelayMode = message.getResponseDelayMode();
			if (responseDelayMode == null) {
				packer.packNil();
			} else {
				packer.packInt(responseDelayMode.ordinal());
			}
			// RTU size fills the seventh and last slot; null becomes nil so the count declared
			// above still matches.
			if (message.getRtuSize() == null) {
				packer.packNil();
			} else {
				packer.packInt(message.getRtuSize());
			}
		}
		packer.flush();
	}

	/**
	 * Category 1 frame with type 9, carrying only the transaction id.
	 */
	private void packClearAllQueues(DmClearAllQueuesRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(9); // message type
		packer.packArrayHeader(1);
		packUuid(message.getTransactionId(), packer);
		packer.flush();
	}

	// Lurk
	private void packKeepAlive(DmKeepAliveRequest message, MessagePacker packer) throws IOException {
		// Category 1, type 0 frame.
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(0); // message type
		// Seven positional parameters follow: raw rx bytes, rx metadata, tx metadata, duration,
		// pps, response delay mode ordinal and AID.
		packer.packArrayHeader(7);
		// rx: hexString
		byte[] buffer = new HexString(message.getRx()).getByteArray();
		// Rx goes through HexString directly, without the null-to-nil fallback packHexString
		// provides, and is written as a binary value prefixed by its byte length.
		packer.packBinaryHeader(buffer.length);
		packer.addPayload(buffer);
		// Rx metadata is a [tag, data] pair. The first non-null variant wins in the order TC (0),
		// R4/R5 Light (1), R4/R5 (2), PL_MLI (3), so when several are set only the earliest is
		// sent.
		if (message.getRxMeta().getTc() != null) {
			DmRxMetaDataTC rxMeta = message.getRxMeta().getTc();
			{
				// rxMetaData
				packer.packArrayHeader(2);
				packer.packInt(0); // type TC
				// data
				packer.packArrayHeader(2);
				packer.packInt(rxMeta.getMode().ordinal());
				packer.packDouble(rxMeta.getRssi());
			}
		} else if (message.getRxMeta().getR4R5Light() != null) {
			DmRxMetaDataR4R5Light rxMeta = message.getRxMeta().getR4R5Light();
			{
				// rxMetaData
				packer.packArrayHeader(2);
				packer.packInt(1); // type R4/R5 Light
				// data
				packer.packArrayHeader(2);
				packer.packInt(rxMeta.getMode().ordinal());
				packer.packDouble(rxMeta.getSnr());
			}
		} else if (message.getRxMeta().getR4R5() != null) {
			DmRxMetaDataR4R5 rxMeta = message.getRxMeta().getR4R5();
			{
				// rxMetaData
				packer.packArrayHeader(2);
				packer.packInt(2); // type R4_R5
				// data
				packer.packArrayHeader(5);
				packer.packInt(rxMeta.getMode().ordinal());
				packer.packDouble(rxMeta.getSnr());
				// Combining and bit rate are narrowed to one byte each; a wrapper holding 300
				// would yield 44, because byteValue keeps only the low eight bits.
				packer.packByte(rxMeta.getCombining().byteValue());
				packer.packByte(rxMeta.getBr().byteValue());
				packer.packInt(rxMeta.getFrequency());
			}
		} else if (message.getRxMeta().getPlmli() != null) {
			DmRxMetaDataPLMLI rxMeta = message.getRxMeta().getPlmli();
			{
				// rxMetaData
				packer.packArrayHeader(2);
				packer.packInt(3); // type PL_MLI
				// data
				packer.packArrayHeader(9);
				packer.packInt(rxMeta.getMode().ordinal());
				packer.packDouble(rxMeta.getRssi());
				packer.packDouble(rxMeta.getSnr());
				if (rxMeta.getFreqOff() == null) {
					packer.packNil();
				} else {
					packer.packInt(rxMeta.getFreqOff());
				}
				if (rxMeta.getCarrSpace() == null) {
					packer.packNil();
				} else {
					packer.packInt(rxMeta.getCarrSpace());
				}
				if (rxMeta.getPattGrp() == null) {
					packer.packNil();
				} else {
					packer.packInt(rxMeta.getPattGrp());
				}
				if (rxMeta.getPattNum() == null) {
					packer.packNil();
				} else {
					packer.packInt(rxMeta.getPattNum());
				}
				if (rxMeta.getCrc() == null) {
					packer.packNil();
				} else {
					packer.packInt(rxMeta.getCrc());
				}
				if (rxMeta.getDuration() == null) {
					packer.packNil();
				} else {
					packer.packInt(rxMeta.getDuration());
				}
			}
		}

		// Tx metadata uses the shared tag-and-settings layout from packTxMeta.
		packTxMeta(message.getTxMeta(), packer);

		packer.packInt(message.getDuration());
		// Pps is written as a long, whereas the duration before it is an int.
		packer.packLong(message.getPps());

		// Response delay mode has no null branch here, unlike in the CTO and lurk-list writers.
		packer.packInt(message.getResponseDelayMode().ordinal());
		packer.packInt(message.getAID());
		packer.flush();
	}

	// Lurk
	private void packLurkListAdd(DmLurkListAddRequest message, MessagePacker packer) throws IOException {
		// Category 1, type 1 frame.
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(1); // message type
		// Two parameters: the array of lurk entries, then the transaction id.
		packer.packArrayHeader(2);
		{
			// The header count comes from the list size, so an empty list is sent as an empty
			// array, not as nil.
			packer.packArrayHeader(message.getLurkEntry().size());
			{
				for (final DmLurkEntry entry : message.getLurkEntry()) {
					// Each entry is a six-slot array: tx metadata, device address, RF adaptor
					// address or nil, AID, duration written as a long, and response delay mode
					// ordinal or nil.
					packer.packArrayHeader(6);
					{
						// Tx meta data settings
						packTxMeta(entry.getTxMeta(), packer);
						// device address
						packer.packString(entry.getDeviceAddress());
						if (entry.getRfAdaptorAddress() == null) {
							packer.packNil();
						} else {
							// RF adaptor address
							packer.packString(entry.getRfAdaptorAddress());
						}
						packer.packInt(entry.getAID());
						packer.packLong(entry.getDuration().intValue());
						if (entry.getResponseDelayMode() == null) {
							packer.packNil();
						} else {
							packer.packInt(entry.getResponseDelayMode().ordinal());
						}
					}
				}
			}
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	// Lurk
	private void packLurkListClear(DmLurkListClearRequest message, MessagePacker packer) throws IOException {
		// Only the transaction id is sent, under type 2.
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(2); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	/**
	 * Duty cycle, radio events, memory utilisation, reboot, shutdown, firmware version, lurk-list
	 * get, system time and battery status requests all share this shape. Each uses category 1, its
	 * own type number and a one-element array holding the transaction id.
	 */
	private void packDutyCycle(DmDutyCycleRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(13); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	/**
	 * Type 14, with the same single transaction-id parameter.
	 */
	private void packRadioEvents(DmRadioEventsRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(14); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	private void packMemoryUtilization(DmMemoryUtilizationRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(5); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	/**
	 * Type 10; the request contributes nothing except its transaction id.
	 */
	private void packReboot(DmRebootRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(10); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	private void packShutdown(DmShutdownRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(11); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	private void packFirmwareVersion(DmFirmwareVersionRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(12); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	// Lurk
	private void packLurkListGet(DmLurkListGetRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(3); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	private void packSystemTime(DmSystemTimeRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(4); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	private void packTxBlocker(DmTxBlockerRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(16); // message type
		// Three parameters: transaction id, optional start timestamp and mandatory end timestamp.
		packer.packArrayHeader(3);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);

			// A null start becomes nil so that the end timestamp stays in the third slot.
			if (message.getStart() == null) {
				packer.packNil();
			} else {
				// time stamp of blocking start
				packer.packLong(message.getStart());
			}
			// time stamp of blocking end
			packer.packLong(message.getEnd());
		}
		packer.flush();
	}

	/**
	 * Type 17, carrying only the transaction id.
	 */
	private void packBatteryStatus(DmBatteryStatusRequest message, MessagePacker packer) throws IOException {
		packer.packArrayHeader(3);
		packer.packInt(1); // category
		packer.packInt(17); // message type
		packer.packArrayHeader(1);
		{
			// correlation id
			packUuid(message.getTransactionId(), packer);
		}
		packer.flush();
	}

	// Helper

	private void packCommandSequences(DmWMBusCommandSequences message, MessagePacker packer) throws IOException {
		// Sequences are written as nil when the wrapper is null, its list is null or the list is
		// empty. Otherwise the list is wrapped in an extra one-element array, so two sequences
		// give [[seq1, seq2]].
		if (message != null && message.getSequence() != null && !message.getSequence().isEmpty()) {
			packer.packArrayHeader(1);
			packer.packArrayHeader(message.getSequence().size());
			for (final DmWMBusCommandSequence element : message.getSequence()) {
				packCommandSequence(element, packer);
			}
		} else {
			packer.packNil();
		}
		packer.flush();
	}

	/**
	 * Each sequence becomes [commands, startFrom, startEnd]. A null sequence becomes nil in its
	 * list slot, so the list still matches its header count.
	 */
	private void packCommandSequence(DmWMBusCommandSequence message, MessagePacker packer) throws IOException {
		if (message == null) {
			packer.packNil();
		} else {
			packer.packArrayHeader(3);
			// A null or empty command list is sent as nil rather than as an empty array.
			if (message.getCommand() != null && !message.getCommand().isEmpty()) {
				packer.packArrayHeader(message.getCommand().size());
				for (final DmWMBusCommand element : message.getCommand()) {
					packCommand(element, packer);
				}
			} else {
				packer.packNil();
			}
			// Both time bounds are always written as longs, with no nil fallback.
			packer.packLong(message.getStartFrom());
			packer.packLong(message.getStartEnd());
		}
	}

	private void packCommand(DmWMBusCommand message, MessagePacker packer) throws IOException {
		if (message == null) {
			packer.packNil();
		} else {
			// Each command is a pair of payload bytes (or nil) and the command type ordinal.
			packer.packArrayHeader(2);
			packHexString(message.getValue(), packer);
			packer.packInt(message.getType().ordinal());
		}
	}

	/**
	 * Writes [tag, settings] for the first non-null variant, checked in the order TC (tag 0), R5
	 * (tag 1), PL_MLI (tag 2). TC settings hold a single type ordinal. R5 and PL_MLI each hold
	 * five ordinals in the same order: type, crystal tolerance, band, extension block interval and
	 * core frame handling.
	 */
	private static void packTxMeta(DmTxMetaData txMeta, MessagePacker packer) throws IOException {
		if (txMeta.getTc() != null) {
			// Tx meta data
			packer.packArrayHeader(2);
			// type
			packer.packInt(0);
			// Tx meta data TC settings
			packer.packArrayHeader(1);
			packer.packInt(txMeta.getTc().getType().ordinal());
		} else if (txMeta.getR5() != null) {
			// Tx meta data
			packer.packArrayHeader(2);
			// type
			packer.packInt(1);
			// Tx meta data R5 settings
			packer.packArrayHeader(5);
			{
				DmTxMetaDataR5 data = txMeta.getR5();
				// type
				packer.packInt(data.getType().ordinal());
				// crystalTolerance
				packer.packInt(data.getCrystalTolerance().ordinal());
				// band
				packer.packInt(data.getBand().ordinal());
				// extensionBlockInterval
				packer.packInt(data.getExtensionBlockInterval().ordinal());
				// coreFrameHandling
				packer.packInt(data.getCoreFrameHandling().ordinal());
			}
		} else if (txMeta.getPlmli() != null) {
			// Tx meta data
			packer.packArrayHeader(2);
			// type
			packer.packInt(2);
			// Tx meta data PL_MLI settings
			packer.packArrayHeader(5);
			{
				final DmTxMetaDataPLMLI data = txMeta.getPlmli();
				// type
				packer.packInt(data.getType().ordinal());
				// crystalTolerance
				packer.packInt(data.getCrystalTolerance().ordinal());
				// band
				packer.packInt(data.getBand().ordinal());
				// extensionBlockInterval
				packer.packInt(data.getExtensionBlockInterval().ordinal());
				// coreFrameHandling
				packer.packInt(data.getCoreFrameHandling().ordinal());
			}
		}
	}

	/**
	 * A null input becomes nil. Otherwise the text is converted through HexString and written as a
	 * binary value whose header carries the byte count.
	 */
	private static void packHexString(String hexString, MessagePacker packer) throws IOException {
		if (hexString == null) {
			packer.packNil();
		} else {
			byte[] buffer = new HexString(hexString).getByteArray();
			packer.packBinaryHeader(buffer.length);
			packer.addPayload(buffer);
		}
	}

	private static void packUuid(String uuidString, MessagePacker packer) throws IOException {
		if (uuidString == null) {
			packer.packNil();
		} else {
			// Dashes are stripped first: the 36-character 123e4567-e89b-12d3-a456-426614174000
			// becomes the 32-character 123e4567e89b12d3a456426614174000, which HexString then
			// converts.
			final String uuidWithoutDashes = StringUtils.remove(uuidString, '-');
			// The resulting bytes are written as raw binary rather than as a string, and null ids
			// were already turned into nil above.
			final byte[] buffer = new HexString(uuidWithoutDashes).getByteArray();
			packer.packBinaryHeader(buffer.length);
			packer.addPayload(buffer);
		}
	}
}
