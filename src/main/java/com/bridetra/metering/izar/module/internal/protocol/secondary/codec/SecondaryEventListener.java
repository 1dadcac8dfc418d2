/*
 * Declares the callbacks that DmsMessageDecoder invokes for the message kinds it forwards, and
 * SecondaryFrameHandler implements them. Each method receives the entity the decoder built from
 * the payload. The exception is onSignal, which carries no data and is invoked after an interface
 * version message.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.codec;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatusResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareChunkAck;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareVersionResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSystemTimeResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmUniFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTR;

public interface SecondaryEventListener {

    void onSignal();

    void onBatteryStatus2(DmBatteryStatusResponse resp);

    void onCtoAck(DmCTOAcknowledgement response);

    void onChunkAck2(DmFirmwareChunkAck ack);

    void onStatus2(DmFirmwareUpdateStatus status);

    void onDeviceVersions2(DmFirmwareVersionResponse response);

    /**
     * Invoked for group 1, id 4; SecondaryFrameHandler uses it to set the offset it applies to
     * device timestamps.
     */
    void onSystemTime(DmSystemTimeResponse resp);

    void onUniFrame(DmUniFrame frame);

    void onWMBusCtr(DmWMBusCTR ctr);
}
