/*
 * Turns decoded device messages into the module's callback objects and forwards them to listeners
 * held in a CallbackRegistry. parseBytes runs one byte array through DmsMessageDecoder, which
 * calls back into this class's listener methods. Device timestamps are shifted to host time by an
 * offset that each system time response recomputes. Until the first one arrives, uni frames wait
 * in pendingFrames and are replayed once the offset is known, while CTR timestamps are forwarded
 * unshifted. onUniFrame, onWMBusCtr and onSystemTime share the offset and the queue as mutable
 * state.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.codec;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.twoway.CTRHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatusResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTRBasics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareChunkAck;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareVersionResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataTC;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSystemTimeResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmUniFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmVersionInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTR;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrame;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.QualityIndicator;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.BatteryStatus;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DeviceVersions;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.CallbackRegistry;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.FrameCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.InterfaceVersionCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.TransactionCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware.IzarFirmwareUpdateStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SecondaryFrameHandler implements SecondaryEventListener {

    private static final Logger log = LoggerFactory.getLogger(SecondaryFrameHandler.class);

    /**
     * Listeners are looked up afresh on every event, so a listener registered or replaced later
     * takes effect from the next message on.
     */
    private final CallbackRegistry context;

    private final EnumModuleType moduleType;

    /**
     * Host clock (System.currentTimeMillis) minus the device timestamp. It is null until the first
     * system time response, and while it is null frames go into pendingFrames.
     */
    @Getter
    private Long timeOffset;

    /**
     * Holds frames that arrived with a frame listener registered but before the offset was known,
     * in arrival order.
     */
    private final List<DmUniFrame> pendingFrames = new ArrayList<>();

    public SecondaryFrameHandler(CallbackRegistry context, EnumModuleType moduleType) {
        this.context = context;
        this.moduleType = moduleType;
    }

    /**
     * Each call decodes exactly one message from the start of content and ignores any bytes after
     * it. Decode errors propagate as IOException or IllegalArgumentException.
     */
    public void parseBytes(byte[] content) throws IOException {
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(content);
        DmsMessageDecoder.INSTANCE.decode(unpacker, this);
    }

    @Override
    public void onUniFrame(DmUniFrame frame) {
        FrameCallback frameCallback = context.getFrameListener();

        // With no frame listener the frame is dropped, not queued, so frames received before a
        // listener exists are never delivered.
        if (frameCallback != null) {

            // Frames are held back until the device time offset is known
            if(timeOffset == null){
                pendingFrames.add(frame);
                return;
            }

            Long ts = frame.getTs();
            // Example: with timeOffset 1,000,000, a frame ts of 200 becomes 1,000,200. A frame
            // without ts is stamped with the current host time instead.
            long creationTimestamp = ts == null ? System.currentTimeMillis() : ts + timeOffset;

            RawMessage rawMessage = new RawMessage(
                    HexString.getByteArray(frame.getRx()),
                    creationTimestamp);

            rawMessage.setRelatedRecTs(frame.getPps());

            rawMessage.setModuleType(moduleType);

            Integer aid = frame.getAID();
            if (aid != null) {
                rawMessage.setModuleId(aid);
            }

            DmRxMetaData rxMeta = frame.getRxMeta();
            if (rxMeta != null) {
                DmRxMetaDataTC tc = rxMeta.getTc();
                if (tc != null) {
                    DmRadioMode mode = tc.getMode();
                    // Only these three radio modes set an encoding; any other mode leaves it
                    // unset. RSSI is still recorded as the only quality value.
                    if (mode == DmRadioMode.T1) {
                        rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.R3_T1);
                    } else if (mode == DmRadioMode.C1A) {
                        rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.R3_C1_A);
                    } else if (mode == DmRadioMode.C1B) {
                        rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.R3_C1_B);
                    }
                    rawMessage.setReceptionQualityIndicator(new QualityIndicator(tc.getRssi(), null, null));
                }
            }

            frameCallback.onFrameReception(rawMessage);
        }

    }

    @Override
    public void onWMBusCtr(DmWMBusCTR ctr) {

        if (ctr == null) {
            return;
        }

        // Timestamps are rewritten in place on the received object. Before the first time sync
        // they are forwarded as device times.
        if (timeOffset != null) {
            if (ctr.getFrames() != null && ctr.getFrames().getFrame() != null) {
                for (DmWMBusFrame frame : ctr.getFrames().getFrame()) {
                    if (frame.getTs() != null) {
                        long ts = frame.getTs();
                        frame.setTs(ts + timeOffset);
                    }
                }
            }

            DmCTRBasics generic = ctr.getGeneric();
            if (generic != null && generic.getCompletionTime() != null) {
                long completionTime = generic.getCompletionTime();
                generic.setCompletionTime(completionTime + timeOffset);
            }
        }


        // The logged text is built from ctr after the offset has been applied, and the converted
        // CTR below likewise carries the shifted times.
        log.info(StreamBeanReader.toText(ctr));
        TransactionCallback transactionCallback = context.getTimeoutListener();
        if (transactionCallback != null) {
            transactionCallback.onCtr(CTRHandler.convertWMbusCtr(ctr));
        }
    }

    @Override
    public void onCtoAck(DmCTOAcknowledgement response) {
        TransactionCallback transactionCallback = context.getTimeoutListener();
        if (transactionCallback != null) {
            transactionCallback.onCtoAck(response.getTransactionId());
        }
    }

    @Override
    public void onSignal() {
        InterfaceVersionCallback textCallback = context.getVersionHandler();
        if (textCallback != null) {
            // A fixed string is reported as the version; the decoded interface version payload
            // never reaches this method.
            textCallback.setVersion("MOMO");
        }
    }

    @Override
    public void onSystemTime(DmSystemTimeResponse resp) {

        log.info("Incoming time sync...");

        // Example: a host clock of 1,000,500 and a device ts of 500 give an offset of 1,000,000.
        // The offset must be set before the replay, otherwise onUniFrame would add the frames back
        // into pendingFrames while the list is being iterated.
        timeOffset = System.currentTimeMillis() - resp.getTs();

        for(DmUniFrame frame: pendingFrames){
            onUniFrame(frame);
        }

        // Clearing after the loop avoids changing the list during iteration. Frames the replay
        // dropped for lack of a frame listener are cleared too.
        pendingFrames.clear();

    }

    @Override
    public void onStatus2(DmFirmwareUpdateStatus status) {
        IzarFirmwareUpdateStatus izarStatus = new IzarFirmwareUpdateStatus();
        izarStatus.setMessage(status.getMessage());
        izarStatus.setProgress(status.getProgress());
        // The state is passed on by its constant name; progress and message are copied as they are
        // and stay null when the device sent nil.
        if (status.getState() != null) {
            izarStatus.setStatus(status.getState().name());
        }

        context.getReadyListener().onStatus(izarStatus);
    }

    @Override
    public void onChunkAck2(DmFirmwareChunkAck ack) {
        context.getReadyListener().onChunkAck(ack.getChunkNbr());
    }

    @Override
    public void onDeviceVersions2(DmFirmwareVersionResponse response) {
        DeviceVersions deviceVersions = new DeviceVersions();
        List<DmVersionInfo> items = response.getItem();
        for (DmVersionInfo info : items) {
            String name = info.getName();
            // Only items named Image are copied, into four fixed keys. Other items are ignored,
            // and a second Image item overwrites the first. Major, minor, state and patch must be
            // non-null for the toString calls.
            if ("Image".equals(name)) {
                deviceVersions.getVersions().put("imagemajor", info.getMajor().toString());
                deviceVersions.getVersions().put("imageminor", info.getMinor().toString());
                deviceVersions.getVersions().put("imagestate", info.getState().toString());
                deviceVersions.getVersions().put("imagepatch", info.getPatch().toString());
            }
        }
        context.getStatusListener().onDeviceVersions(deviceVersions);
    }

    @Override
    public void onBatteryStatus2(DmBatteryStatusResponse resp) {

        BatteryStatus batteryStatus = new BatteryStatus();
        if (resp != null && !resp.getItem().isEmpty()) {
            DmBatteryStatus dmBatteryStatus = resp.getItem().get(0);
            dmBatteryStatus.getCapacity();
            dmBatteryStatus.getChargeFull();
            dmBatteryStatus.getChargeFullDesign();
            dmBatteryStatus.getChargeNow();
            dmBatteryStatus.getCurrentNow();
            dmBatteryStatus.getCycleCount();
            dmBatteryStatus.getPowerAvg();
            dmBatteryStatus.getTemperature();
            dmBatteryStatus.getTimeToEmptyNow();
            dmBatteryStatus.getTimeToFullNow();
            dmBatteryStatus.getVoltageNow();
        }

        // A BatteryStatus reaches the status listener in every case, including a null resp or an
        // empty item list.
        context.getStatusListener().onBatteryStatus(batteryStatus);
    }

}
