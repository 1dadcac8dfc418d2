/*
 * Decodes MessagePack payloads from a secondary device and turns each decoded message into calls
 * on the listeners held by the CallbackRegistry, converting device entities into module beans on
 * the way. Device timestamps in UNI frames and CTR results are moved onto the local clock by
 * adding timeOffset, which each time sync response sets. UNI frames that arrive before the first
 * sync are queued in pendingFrames and replayed once the offset exists. Both timeOffset and
 * pendingFrames are plain mutable fields with no synchronization here.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.messagepack;

import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.twoway.CTRHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatusResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTRBasics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareChunkAck;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareVersionResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioMode;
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
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.CallbackRegistry;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.BatteryStatus;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DeviceVersions;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware.IzarFirmwareUpdateStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.msgpack.core.MessagePack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SecondaryMessageHandler implements ActivationParameters {

	private static final Logger logger = LoggerFactory.getLogger(SecondaryMessageHandler.class);
	
	/**
	 * Null until the first time sync response; after that it holds local millis minus the device
	 * timestamp, e.g. local 1000500 and device 500 give 1000000, so a device ts of 700 becomes
	 * 1000700.
	 */
	@Getter
	private Long timeOffset;
	/**
	 * Holds UNI frames received while timeOffset is still null; emptied after they are replayed in
	 * onTimeSyncResponse.
	 */
	private final List<DmUniFrame> pendingFrames = new ArrayList<>();
    private final CallbackRegistry callbacks;
    private final EnumModuleType moduleType;

    /**
     * Wraps the whole payload in a default unpacker and passes it, with this handler as the
     * target, to DialogsKt.INSTANCE.unpackInto.
     */
    public final void unpack(byte[] payload) throws IOException {
        final var unpacker = MessagePack.newDefaultUnpacker(payload);
        DialogsKt.INSTANCE.unpackInto(unpacker, this);
    }

    /**
     * UNI frame received, forward to receiving listener
     */
    @Override
    public final void onUniFrame(DmUniFrame uniFrame) {
        final var uniListener = callbacks.getFrameListener();

        // Without a registered frame listener the frame is dropped, and it is not queued even
        // before time sync.
        if (uniListener != null) {
        	
            if (timeOffset == null) {
            	// no time sync yet, defer until it arrives
            	pendingFrames.add(uniFrame);
            } else {
            	// A frame without its own timestamp is stamped with the current local time instead
            	// of an offset-adjusted device time.
            	long messageTimestamp = uniFrame.getTs() == null ? System.currentTimeMillis() : (timeOffset + uniFrame.getTs());
                var rawMessage = new RawMessage(HexString.getByteArray(uniFrame.getRx()), messageTimestamp);
                // The pps value is passed through as is, without adding timeOffset.
                rawMessage.setRelatedRecTs(uniFrame.getPps());
                rawMessage.setModuleType(moduleType);
                if (uniFrame.getAID() != null) {
                    rawMessage.setModuleId(uniFrame.getAID());
                }

                var meta = uniFrame.getRxMeta();
                if (meta != null) {
                    var tc = meta.getTc();
                    if (tc != null) {
                        var mode = tc.getMode();
                        // Radio modes other than T1, C1A and C1B leave the transmission encoding
                        // unset, but RSSI is still recorded whenever tc is present.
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
                uniListener.onFrameReception(rawMessage);
            }
        }
    }

    @Override
    public final void onCtr2(DmWMBusCTR ctr) {
    	
    	if (ctr == null) {
    		return;
    	}
    	// Before the first time sync, frame timestamps and completion time reach the listener
    	// unconverted; after it, both are shifted by the same offset, in place on the received
    	// object.
    	if (timeOffset != null) {
	    	if (ctr.getFrames() != null && ctr.getFrames().getFrame() != null) {
	    		for (DmWMBusFrame frame : ctr.getFrames().getFrame()) {
	    			if (frame.getTs() != null) {
	    				frame.setTs(timeOffset + frame.getTs());
	    			}
	    		}
	    	}
	    	DmCTRBasics generic = ctr.getGeneric();
	    	if (generic != null && generic.getCompletionTime() != null) {
	    		generic.setCompletionTime(timeOffset + generic.getCompletionTime());
	    	}
    	}
        
        // Logs the CTR as XML after any timestamp shift and before conversion, so the log shows
        // local-clock times once synced.
        logger.info(XmlBinding.toXml(ctr));    	
        var listener = callbacks.getTimeoutListener();
        if (listener != null) {
            listener.onCtr(CTRHandler.convertWMbusCtr(ctr));
        }
    }

    @Override
    public final void onCtoAck(DmCTOAcknowledgement ctoAck) {
        var listener = callbacks.getTimeoutListener();
        if (listener != null) {
            // Only the transaction id of the acknowledgement is forwarded.
            listener.onCtoAck(ctoAck.getTransactionId());
        }
    }

    @Override
    public final void onMomoRequest() {
        var versionHandler = callbacks.getVersionHandler();
        if (versionHandler != null) {
            // The version handler is given the fixed string "MOMO" whenever this request arrives.
            versionHandler.setVersion("MOMO");
        }
    }

	@Override
	public final void onTimeSyncResponse(DmSystemTimeResponse res) {

		logger.info("Incoming time sync...");
			
		// Recomputed on every sync response, so a later sync replaces the earlier offset for all
		// frames that follow.
		this.timeOffset = System.currentTimeMillis() - res.getTs();
		// Replay goes through onUniFrame, which now sees a non-null offset and so forwards rather
		// than re-queuing; this keeps the list unchanged during iteration and delivers frames in
		// arrival order.
		for (DmUniFrame pendingFrame : pendingFrames) {
			this.onUniFrame(pendingFrame);
		}
		pendingFrames.clear();
	}
	
	@Override
	public final void onFirmwareStatus(DmFirmwareUpdateStatus status) {
		
		IzarFirmwareUpdateStatus newStatus = new IzarFirmwareUpdateStatus();
		newStatus.setMessage(status.getMessage());
		newStatus.setProgress(status.getProgress());
		// The state enum is passed on by name; a null state leaves the status text unset.
		if (status.getState() != null) {
			newStatus.setStatus(status.getState().name());
		}
		// Needs a ready listener to be registered in the callbacks.
		callbacks.getReadyListener().onStatus(newStatus);
	}
	
	@Override
	public final void onFirmwareChunkAck(DmFirmwareChunkAck ack) {
		callbacks.getReadyListener().onChunkAck(ack.getChunkNbr());
	}

	@Override
	public final void onFirmwareVersionResponse(DmFirmwareVersionResponse status) {
		DeviceVersions deviceVersionInfo = new DeviceVersions();
		// Only items named "Image" fill the map; if several match, the later one overwrites the
		// earlier keys, and with no match the listener still receives an empty DeviceVersions.
		for (DmVersionInfo item : status.getItem()) {
			if ("Image".equals(item.getName())) {
				Map<String, String> versionMap = deviceVersionInfo.getVersions();
				versionMap.put("imagemajor", item.getMajor().toString());
				versionMap.put("imageminor", item.getMinor().toString());
				versionMap.put("imagestate", item.getState().toString());
				versionMap.put("imagepatch", item.getPatch().toString());
			}
		}
		callbacks.getStatusListener().onDeviceVersions(deviceVersionInfo);		
	}

	@Override
	public final void onBatteryStatusResponse(DmBatteryStatusResponse batteryStatusResponse) {
		BatteryStatus batteryStatus = new BatteryStatus();
		// Only the first item of a non-null, non-empty response is read.
		if (batteryStatusResponse != null && !batteryStatusResponse.getItem().isEmpty()) {
			DmBatteryStatus item = batteryStatusResponse.getItem().get(0);
		    item.getCapacity();
		    item.getChargeFull();
		    item.getChargeFullDesign();
		    item.getChargeNow();
		    item.getCurrentNow();
		    item.getCycleCount();
		    item.getPowerAvg();
		    item.getTemperature();
		    item.getTimeToEmptyNow();
		    item.getTimeToFullNow();
		    item.getVoltageNow();
		}
		// The status listener is notified in every case, including a null or empty response.
		callbacks.getStatusListener().onBatteryStatus(batteryStatus);
	}

	/**
	 * The module type given here is stamped on every RawMessage built from a UNI frame.
	 */
	public SecondaryMessageHandler(CallbackRegistry callbacks, EnumModuleType moduleType) {
	
		this.callbacks = callbacks;
		this.moduleType = moduleType;
	}

}
