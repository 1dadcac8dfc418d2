/*
 * Declares one callback per device response kind, each taking an entity from the msgpack v1r0
 * entity package. It parallels SecondaryEventListener, which takes the v2r5 entity types, and adds
 * callbacks for duty cycle, interface version, receive frame, system failure and transceiver
 * statistics responses. Its battery, chunk acknowledgement, status and device version callbacks
 * have the same roles but drop the 2 suffix.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.dmsresponse;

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

public interface DmsResponseListener {

    void onSignal();

    void onBatteryStatus(DmBatteryStatusResponse resp);

    void onCtoAck(DmCTOAcknowledgement response);

    void onDutyCycle(DmDutyCycleResponse response);

    void onChunkAck(DmFirmwareChunkAck ack);

    void onStatus(DmFirmwareUpdateStatus status);

    void onDeviceVersions(DmFirmwareVersionResponse response);

    void onInterfaceVersion(DmInterfaceVersionResponse response);

    /**
     * Takes a DmRxFrame, where SecondaryEventListener receives frames as DmUniFrame through
     * onUniFrame.
     */
    void onRxFrame(DmRxFrame response);

    void onSystemFailure(DmSystemFailureIndication response);

    void onSystemTime(DmSystemTimeResponse resp);

    void onTransceiverStatistics(DmTransceiverStatisticsResponse resp);

    void onWMBusCtr(DmWMBusCTR ctr);

}
