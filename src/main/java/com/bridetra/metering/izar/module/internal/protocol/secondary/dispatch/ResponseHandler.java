package com.bridetra.metering.izar.module.internal.protocol.secondary.dispatch;

import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryStatusResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDutyCycleResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareChunkAck;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateStatus;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareVersionResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmInterfaceVersionResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxFrame;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemFailureIndication;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemTimeResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTransceiverStatisticsResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCTR;

/**
 * Receives each message SecondaryMessageParser decodes, one method per message type.
 */
public interface ResponseHandler {
	void onSystemTimeResponse(DmSystemTimeResponse response);
	void onFirmwareUpdateStatus(DmFirmwareUpdateStatus status);
	void onFirmwareChunkAck(DmFirmwareChunkAck ack);
	void onFirmwareVersionResponse(DmFirmwareVersionResponse response);
	void onFirmwareUpdateResponse();
	void onBatteryStatusResponse(DmBatteryStatusResponse response);
	void onSystemFailure(DmSystemFailureIndication indication);
	void onRxFrame(DmRxFrame rxFrame);
	void onWMBusCtr(DmWMBusCTR ctr);
	void onCtoAcknowledgement(DmCTOAcknowledgement ack);
	void onDutyCycleResponse(DmDutyCycleResponse dcResp);
	void onInterfaceVersionResponse(DmInterfaceVersionResponse version);
	void onTransceiverStatisticsResponse(DmTransceiverStatisticsResponse statsResp);
}
