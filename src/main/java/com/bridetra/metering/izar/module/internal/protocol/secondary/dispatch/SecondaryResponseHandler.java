/*
 * Turns MessagePack-encoded replies and indications from a secondary radio device into callbacks
 * on listeners held by a CallbackRegistry. decode hands the bytes to SecondaryMessageParser
 * together with this handler, and the parser calls back into the matching on* method. The main
 * path is received frames: each one becomes a RawMessage with a timestamp, transmission encoding,
 * quality indicator and radio-specific metadata before it goes to the frame listener. The mutable
 * state is the device-to-local time offset and a queue of frames that arrive before that offset is
 * known. Because of that queue, a system time response has to arrive before any frame can be
 * delivered.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.dispatch;

import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryStatus;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryStatusResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTRBasics;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCarrierSpacing;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDataDetails;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDutyCycle;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDutyCycleDetails;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDutyCycleResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareChunkAck;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateStatus;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareVersionResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFrameFormat;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmHPTSTime;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmInterfaceVersionResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmKeyObject;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmKeyValue;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLoraCodeRate;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLoraDataRate;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMiotySubpacket;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmPatternGroup;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmR4Slot;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmR4Type;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRadioBand;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxFrame;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaData;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataBurst;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataLora;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataMioty;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataR4;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataT;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemFailureIndication;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemTimeResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTransceiverStatisticsResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmVersionInfo;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCTR;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusFrame;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.QualityIndicator;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.secondary.dmsresponse2.MBusResultMapper;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.BatteryStatus;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DeviceVersions;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DutyCycleInfo;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.TrxStatistics;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.CallbackRegistry;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.FirmwareListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.InterfaceVersionCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.KeepAliveListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.TelegramCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware.IzarFirmwareUpdateStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Implementation of a ResponseHandler
 */
public final class SecondaryResponseHandler implements ResponseHandler {

  private static final Logger logger = LoggerFactory.getLogger(SecondaryResponseHandler.class);
  
  /**
   * Source of every listener this handler reports to. The frame, timeout, duty-cycle status,
   * statistics and version listeners are checked for null before use; the others are used
   * directly.
   */
  private final CallbackRegistry callbacks;
  
  private final EnumModuleType moduleType;
  
  /**
   * Milliseconds to add to a device timestamp to get local wall-clock time. It stays null until
   * the first system time response and is replaced by each later one.
   */
  @Getter
  private Long timeOffset;
  
  /**
   * Frames that arrived before timeoutOffset was known, kept in arrival order until
   * onSystemTimeResponse replays and clears them.
   */
  private final List<DmRxFrame> pendingFrames = new ArrayList<>();
  
  /**
   * Wraps the buffer in a default MessagePack unpacker and passes this handler to the parser, so
   * the decoded message arrives through one of the on* callbacks below.
   */
  public void decode(final byte[] buf) throws IOException {
    
    final MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(buf);
    SecondaryMessageParser.INSTANCE.parseMessage(unpacker, this);
    
  }
  
  /**
   * Derives the time offset from a device timestamp and then delivers every frame held back while
   * the offset was unknown.
   */
  @Override
  public void onSystemTimeResponse(final DmSystemTimeResponse response) {
    
    logger.info("Incoming time sync...");
    
    // Local time minus device time. For example, a local clock at 1500 and a device ts of 1000
    // give an offset of 500. A frame later stamped 1200 by the device is then reported at 1700.
    timeOffset = (System.currentTimeMillis() - response.getTs());
    
    // The offset is set before this loop, so each replayed onRxFrame call builds and delivers its
    // message. No call adds to pendingFrames while the list is being iterated.
    for (final DmRxFrame frame : pendingFrames) {
      onRxFrame(frame);
    }
    
    // Clearing after the replay keeps a later time response from delivering the same frames a
    // second time.
    pendingFrames.clear();
    
  }
  
  /**
   * Copies message and progress into the firmware status bean, forwards it to the ready listener
   * and maps the device state enum to its name.
   */
  @Override
  public void onFirmwareUpdateStatus(final DmFirmwareUpdateStatus status) {
    
    final IzarFirmwareUpdateStatus iface = new IzarFirmwareUpdateStatus();
    iface.setMessage(status.getMessage());
    iface.setProgress(status.getProgress());
    
    // A missing state leaves the status field unset instead of failing on name().
    if (status.getState() != null) {
      iface.setStatus(status.getState().name());
    }
    
    callbacks.getReadyListener().onStatus(iface);
    
  }
  
  /**
   * Forwards only the start of the acknowledged window to the ready listener, which can then
   * continue the chunked firmware transfer from that point.
   */
  @Override
  public void onFirmwareChunkAck(final DmFirmwareChunkAck ack) {
    
    callbacks.getReadyListener().onChunkAck(ack.getStartOfWindow());
    
  }
  
  /**
   * Collects version numbers into a DeviceVersions bean for the status listener. Items whose name
   * is not exactly "Image" are ignored.
   */
  @Override
  public void onFirmwareVersionResponse(final DmFirmwareVersionResponse response) {
    
    DeviceVersions deviceVersions = new DeviceVersions();
    for (DmVersionInfo versionInfo : response.getItem()) {
      if ("Image".equals(versionInfo.getName())) {
        // Each image field is stored as text under a fixed lowercase key (imagemajor, imageminor,
        // imagestate, imagepatch). toString is called on each value, so each of the four parts has
        // to be present.
        deviceVersions.getVersions().put("imagemajor", versionInfo.getData().getMajor().toString());
        deviceVersions.getVersions().put("imageminor", versionInfo.getData().getMinor().toString());
        deviceVersions.getVersions().put("imagestate", versionInfo.getData().getState().toString());
        deviceVersions.getVersions().put("imagepatch", versionInfo.getData().getPatch().toString());                
      }
    }
    callbacks.getStatusListener().onDeviceVersions(deviceVersions);
    
  }
  
  @Override
  public void onFirmwareUpdateResponse() {
    
    logger.info("Received firmware update response");
    
  }
  
  /**
   * Always sends a BatteryStatus to the status listener. This includes the case where the response
   * is null or has no items, and only the first item is ever read.
   */
  @Override
  public void onBatteryStatusResponse(final DmBatteryStatusResponse response) {
    
    BatteryStatus batteryStatus = new BatteryStatus();

    if (response != null && !response.getItem().isEmpty()) {
      DmBatteryStatus batteryItem = response.getItem().get(0);
      batteryItem.getData().getCapacity();
      batteryItem.getData().getCapacityLevel();
      batteryItem.getData().getChargeFull();
      batteryItem.getData().getChargeFullDesign();
      batteryItem.getData().getChargeNow();
      batteryItem.getData().getCurrentNow();
      batteryItem.getData().getCycleCount();
      batteryItem.getData().getHealth();
      batteryItem.getData().getPowerAvg();
      batteryItem.getData().getStatus();
      batteryItem.getData().getTemperature();
      batteryItem.getData().getTimeToEmptyNow();
      batteryItem.getData().getTimeToFullNow();
      batteryItem.getData().getVoltageNow();
    }
    
    callbacks.getStatusListener().onBatteryStatus(batteryStatus);
  }
  
  /**
   * A device failure indication reaches the exception listener as an IOException that carries the
   * device's error message.
   */
  @Override
  public void onSystemFailure(final DmSystemFailureIndication indication) {
    
    callbacks.getExceptionListener().onNewException(
        new IOException(indication.getErrorMessage()));
    
  }
  
  
  /**
   * Builds one RawMessage from a received frame and hands it to the frame listener. Each optional
   * metadata block on the frame adds its own encoding, quality indicator and metadata keys.
   */
  @Override
  public void onRxFrame(final DmRxFrame rxFrame) {
    
    final FirmwareListener frameReception = callbacks.getFrameListener();
    // With no frame listener, the frame is dropped rather than queued, so it is not replayed after
    // a later time sync.
    if (frameReception == null) return;
    
    // Frames are held back until the time offset is known
    if (timeOffset == null) {
      // Queued frames are delivered by onSystemTimeResponse.
      pendingFrames.add(rxFrame); return;
    }
    
    final Long rxf_ts = rxFrame.getTs();
    
    // The offset is non-null here because of the earlier check, so only a missing frame ts leads
    // to local receive time being used.
    final long timestamp = ((rxf_ts != null && timeOffset !=null)
        ? (rxf_ts + timeOffset) : System.currentTimeMillis());
    
    // The frame payload arrives as a hex string and is converted to raw bytes for the message.
    final RawMessage rawMessage = new RawMessage(HexString.getByteArray(rxFrame.getRx()), timestamp);
    rawMessage.setModuleType(moduleType);
    
    // Only the RDC_MOTION module type gets this extra marker, and it is added for every frame.
    if (moduleType == EnumModuleType.RDC_MOTION) {
      rawMessage.setMetaData("rdc-fw-2", "yes");
    }

    // The antenna id serves both as the module id and as the "antId" metadata text.
    final Integer aid = rxFrame.getAID();
    if (aid != null) {
      rawMessage.setModuleId(aid);
      rawMessage.setMetaData("antId", aid.toString());
    }
    
    final DmHPTSTime hpts = rxFrame.getHpts();
    
    // When a high-precision timestamp is present, its value becomes the related reception
    // timestamp, and its epoch and reference are kept as decimal text.
    if (hpts != null) {
      rawMessage.setRelatedRecTs(hpts.getValue());
      rawMessage.setMetaData("epoch", Integer.toString(hpts.getEpoch()));
      rawMessage.setMetaData("ref", Integer.toString(hpts.getRef()));
    }
    
    final DmRxMetaData rxMeta = rxFrame.getRxMeta();
    
    // The T, C, R4, burst, LoRa and mioty blocks are checked in that order. If a frame carries
    // more than one, each later block calls the same encoding, quality and rf.band setters again.
    if (rxMeta != null) {
      
      final DmRxMetaDataT mdT = rxMeta.getMdT();
      
      if (mdT != null) {

        // T-mode frames report only RSSI; SNR and the third quality value are left null.
        rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.R3_T1);
        final QualityIndicator qualityIndicator = new QualityIndicator(mdT.getRssi(), null, null);
        rawMessage.setReceptionQualityIndicator(qualityIndicator);
        
        final DmRadioBand band = mdT.getBand();
        
        if (band != null) {
          rawMessage.setMetaData("rf.band", band.name());
        }
        
      }
      
      final DmRxMetaDataC mdC = rxMeta.getMdC();
      
      if (mdC != null) {
        
        final DmRadioBand band = mdC.getBand();
        
        // Only frame format A maps to C1_A. Every other format, including a missing one, is
        // treated as C1_B.
        if (mdC.getFrameFormat() == DmFrameFormat.A) {
          rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.R3_C1_A);
        } else {
          rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.R3_C1_B);
        }
        
        final QualityIndicator qualityIndicator = new QualityIndicator(mdC.getRssi(), null, null);
        rawMessage.setReceptionQualityIndicator(qualityIndicator);
        
        if (band != null) {
          rawMessage.setMetaData("rf.band", band.name());
        }
        
      }
      
      final DmRxMetaDataR4 mdR4 = rxMeta.getMdR4();
      
      if (mdR4 != null) {
        
        final Integer combining = mdR4.getCombining();
        if (combining != null) {
          // The combining value is stored as hex text, as HexString renders it.
          rawMessage.setMetaData("R4.combining", HexString.getString(combining));
        }
         
        final DmR4Slot slotNbr = mdR4.getSlotNbr();
        if (slotNbr != null) {
                    
          // Only the three known slots produce an "R4.slot" value, written as two-digit text.
          switch (slotNbr) {
            case SLOT_1:
              rawMessage.setMetaData("R4.slot", "01"); break;
            case SLOT_2:
              rawMessage.setMetaData("R4.slot", "02"); break;
            case SLOT_3:
              rawMessage.setMetaData("R4.slot", "03"); break;
          }
        }
        
        final Double freqOff = mdR4.getFreqOff();
        if (freqOff != null) {
          // longValue truncates toward zero, so an offset of -3.7 is stored as "-3".
          rawMessage.setMetaData("R4.freqOff", Long.toString( (freqOff.longValue()) ));
        }
        
        // Only type R4P selects the R4P encoding. Any other type, or none, selects plain R4.
        if (mdR4.getType() == DmR4Type.R4P) {
          rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.L_MODE_R4P);
        } else {
          rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.L_MODE_R4);
        }
        
        
        // R4 reception carries both RSSI and SNR, unlike T and C mode.
        final QualityIndicator qualityIndicator = new QualityIndicator(mdR4.getRssi(), mdR4.getSnr(), null);
        rawMessage.setReceptionQualityIndicator(qualityIndicator);
        
        final DmRadioBand band = mdR4.getBand();
        
        if (band != null) {
          rawMessage.setMetaData("rf.band", band.name());
        }
        
      }
      
      final DmRxMetaDataBurst mdBurst = rxMeta.getMdBurst();
      
      if (mdBurst != null) {
        
        final Integer combining = mdBurst.getCombining();
        if (combining != null) {
          rawMessage.setMetaData("UL-Bx.combining", HexString.getString(combining));
        }
         
        final Integer burstNum = mdBurst.getBurstNum();
        if (burstNum != null) {
                    
          // Burst numbers 0 to 3 become "00" to "03"; any other number writes no slot key.
          switch (burstNum) {
            case 0: rawMessage.setMetaData("UL-Bx.slot", "00"); break;
            case 1: rawMessage.setMetaData("UL-Bx.slot", "01"); break;
            case 2: rawMessage.setMetaData("UL-Bx.slot", "02"); break;
            case 3: rawMessage.setMetaData("UL-Bx.slot", "03"); break;
          }
          
        }
        
        final Double freqOff = mdBurst.getFreqOff();
        if (freqOff != null) {
          rawMessage.setMetaData("UL-Bx.freqOff", Long.toString( (freqOff.longValue()) ));
        }
        
        final Integer phyIndex = mdBurst.getPhyIndex();
        
        // A missing phy index is mapped to 4. Together with the default branch, every value other
        // than 1, 2 or 3 selects B4.
        switch (phyIndex == null ? 4 : phyIndex) {
          case 1: {
            rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.OMS_LPWAN_B1);
            break;
          }
          case 2: {
            rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.OMS_LPWAN_B2);
            break;
          }
          case 3: {
            rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.OMS_LPWAN_B3);
            break;
          }
          default: {
            rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.OMS_LPWAN_B4);
            break;
          }
        }
        
        final QualityIndicator qualityIndicator = new QualityIndicator(mdBurst.getRssi(), mdBurst.getSnr(), null);
        rawMessage.setReceptionQualityIndicator(qualityIndicator);
        
        final DmRadioBand band = mdBurst.getBand();
        
        if (band != null) {
          rawMessage.setMetaData("rf.band", band.name());
        }
               
      }
      
      
      final DmRxMetaDataLora mdLora = rxMeta.getMdLora();
      
      if (mdLora != null) {

        // For LoRa, the metadata keys that follow are always written, and defaults stand in for
        // missing fields.
        rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.LORA_RAW);
        
        final DmRadioBand band = mdLora.getBand();
        
        if (band != null) {
          rawMessage.setMetaData("rf.band", band.name());
        }
        
        final QualityIndicator qualityIndicator = new QualityIndicator(mdLora.getRssi(), mdLora.getSnr(), null);
        rawMessage.setReceptionQualityIndicator(qualityIndicator);
        
        final Long trxTime = mdLora.getTrxTime();
        // A missing transceiver time is written as "0".
        rawMessage.setMetaData("tmst", Long.toString(trxTime == null ? 0 : trxTime));
        
        final DmLoraDataRate dataRate = mdLora.getDataRate();
        // A missing data rate is reported as SF12BW125.
        rawMessage.setMetaData("LoRa.datr", (dataRate == null ? DmLoraDataRate.SF12BW125 : dataRate).name() );
        
        final Double freq = mdLora.getFreq();
        // The frequency is truncated to a whole number. If it is missing, null is passed as the
        // value.
        rawMessage.setMetaData("LoRa.freq", freq == null ? null : Integer.toString(freq.intValue()));
        
        final DmLoraCodeRate codeRate = mdLora.getCodeRate();
        
        // A missing code rate is reported as "4/5", the same text as FOUR_OUT_OF_FIVE.
        if (codeRate == null) {
          rawMessage.setMetaData("LoRa.codr", "4/5");
        } else switch (codeRate) {
          case FOUR_OUT_OF_FIVE:     rawMessage.setMetaData("LoRa.codr", "4/5"); break;
          case FOUR_OUT_OF_SIX:      rawMessage.setMetaData("LoRa.codr", "4/6"); break;
          case FOUR_OUT_OF_SEVEN:    rawMessage.setMetaData("LoRa.codr", "4/7"); break;
          case FOUR_OUT_OF_EIGHT:    rawMessage.setMetaData("LoRa.codr", "4/8"); break;
        }
        
        rawMessage.setMetaData("LoRa.modu", "LORA");
        
      }
      
      final DmRxMetaDataMioty mdMioty = rxMeta.getMdMioty();
      
      if (mdMioty != null) {
        
        final Double freqOff = mdMioty.getFreqOff();
        // A missing or positive frequency offset selects band "A", and a zero or negative offset
        // selects "B". For example, -12.5 gives "B".
        final boolean band1 = (freqOff == null || freqOff > 0);
        
        if (mdMioty.getBand() == DmRadioBand.M) {
          
          rawMessage.setMetaData("profile", "eu868");
          rawMessage.setMetaData("band", band1 ? "A" : "B");
          
        } else if (mdMioty.getBand() == DmRadioBand.H) {
          rawMessage.setMetaData("profile", "eu434");
          rawMessage.setMetaData("band", band1 ? "A" : "B");
        } else {
          rawMessage.setMetaData("band", "A");
        }
        
        
        final Double rssi = mdMioty.getRssi();
        final Double  snr = mdMioty.getSnr();
        
        final List<DmMiotySubpacket> subpacket = mdMioty.getSubpacket();
                
        int mioty_hops_tot = 0;
        int mioty_hops_snr = 0;
        int mioty_hops_rssi = 0;
        int freqOffset;
        
        // The minimum starts far above any real offset and is only lowered by positive subpacket
        // offsets. Non-positive offsets change neither bound.
        long freq_min = 10000000000L;
        long freq_max = 0;
        
        for (final DmMiotySubpacket sub : subpacket) {
          
          freqOffset = sub.getFreqOff();
          
          if (freqOffset > 0) {
            freq_max = Math.max(freq_max, freqOffset);
            freq_min = Math.min(freq_min, freqOffset);
          }
          
          // Hops are counted only when both frame-level RSSI and SNR exist. A hop agrees when its
          // own value lies within 3 of the frame value.
          if (rssi != null && snr != null) {
            
            mioty_hops_tot++;
            
            Double hopValue = sub.getRssi();
            if (hopValue != null && Math.abs(rssi-hopValue) < 3) mioty_hops_rssi++;
            
            hopValue = sub.getSnr();
            if (hopValue != null && Math.abs(snr-hopValue) < 3) mioty_hops_snr++;
            
          }
          
        }
        
        final DmCarrierSpacing carrSpace = mdMioty.getCarrSpace();
        final DmPatternGroup   pattGrp   = mdMioty.getPattGrp();
        final Integer          pattNum   = mdMioty.getPattNum();
        final Integer          hcrc      = mdMioty.getHcrc();
        final Integer          pcrc      = mdMioty.getPcrc();
        final Long             ts        = rxFrame.getTs();
        
        rawMessage.setMetaData("sysTime",   (ts == null ? null : ts.toString()));
        rawMessage.setMetaData("freqOff",   (freqOff == null ? null : Long.toString(Double.doubleToLongBits(freqOff))));
        rawMessage.setMetaData("carrSpace", (carrSpace == null ? null : Integer.toString(carrSpace.ordinal())));
        rawMessage.setMetaData("pattGrp",   (pattGrp == null ? null : Integer.toString(pattGrp.ordinal())));
        rawMessage.setMetaData("pattNum",   (pattNum == null ? null : pattNum.toString()));
        rawMessage.setMetaData("crc",       (hcrc == null || pcrc == null ? null : HexString.getString(new int[] {hcrc,pcrc})));
        
        // The range is written only when at least one positive offset was seen. For offsets 0, 120
        // and 45 the result is min 45 and max 120.
        if (freq_max > 0) {
          rawMessage.setMetaData("freq.min", Long.toString(freq_min));
          rawMessage.setMetaData("freq.max", Long.toString(freq_max));
        }
        
        final Double eqSnr = mdMioty.getEqSnr();
        
        if (eqSnr != null) {
          // Formatted to one decimal place with the default locale, so 7.25 becomes "7.3" (or
          // "7,3" in locales that use a comma).
          rawMessage.setMetaData("eqSnr", String.format("%.1f", eqSnr));
        }
        
        if (mioty_hops_tot > 0) {
          // Integer percentage of agreeing hops. With 3 of 4 hops within range the result is "75",
          // and 2 of 3 gives "66" because the division truncates.
          rawMessage.setMetaData("rssiHops", Integer.toString((mioty_hops_rssi * 100) / mioty_hops_tot));
          rawMessage.setMetaData("snrHops", Integer.toString((mioty_hops_snr * 100) / mioty_hops_tot));
        }
        
        rawMessage.setTransmissionEncoding(EnumTransmissionEncoding.MIOTY_RAW);
        
        // Mac mode 0 is reported as "FM". Any other mode is "VM" and also writes the mac type as
        // hex, which defaults to 0 when missing.
        final Integer macMode = mdMioty.getMacMode();
        if (macMode != null) {
          if (macMode == 0) {
            rawMessage.setMetaData("miotyMac", "FM");
          } else {
            final int macType = mdMioty.getMacType() == null ? 0 : mdMioty.getMacType();
            rawMessage.setMetaData("miotyMac", "VM");
            rawMessage.setMetaData("macType", HexString.getString(macType));
          }
        }
        
        // The quality indicator uses the frame-level mioty RSSI and SNR, not the per-hop values.
        final QualityIndicator qualityIndicator = new QualityIndicator(rssi, snr, null);
        rawMessage.setReceptionQualityIndicator(qualityIndicator);
        
        final DmRadioBand band = mdMioty.getBand();
        
        if (band != null) {
          rawMessage.setMetaData("rf.band", band.name());
        }
        
      }
      
    }
    
    // Each frame that passes the listener and offset checks produces exactly one delivery,
    // whichever metadata blocks it carried.
    frameReception.onFrameReception(rawMessage);
    
  }
  
  
  /**
   * Converts device timestamps in a CTR result to local time in place, logs it as XML and forwards
   * the mapped result to the timeout listener.
   */
  @Override
  public void onWMBusCtr(final DmWMBusCTR ctr) {
    
    if (ctr == null) {
      return;
    }
    
    // Without a time offset, unlike rx frames, the CTR is not queued. It is forwarded with its
    // device timestamps unchanged.
    if (timeOffset != null) {
    
      if (ctr.getFrames() != null && ctr.getFrames().getFrame() != null) {
        
        for (final DmWMBusFrame wmBusFrame : ctr.getFrames().getFrame()) {
          if (wmBusFrame.getTs() != null) {
            // The frame objects are modified in place, so the logged XML and the mapped result
            // both show the adjusted times.
            wmBusFrame.setTs( wmBusFrame.getTs() + timeOffset );
          }
        }
        
      }
      
      final DmCTRBasics generic = ctr.getGeneric();
      if (generic != null) {
        if (generic.getCompletionTime() != null) {
          generic.setCompletionTime(generic.getCompletionTime() + timeOffset);
        }
      } 
      
    }
    
    // The XML is built and logged at info level even when no timeout listener is registered.
    logger.info(XmlBinding.toXml(ctr));
    
    final TelegramCallback timeoutListener = callbacks.getTimeoutListener();
    if (timeoutListener != null) timeoutListener.onCtr(MBusResultMapper.convertMBusResult(ctr));
    
  }
  
  /**
   * Forwards only the transaction id of the acknowledgement, if a timeout listener is registered.
   */
  @Override
  public void onCtoAcknowledgement(final DmCTOAcknowledgement ack) {
    
    final TelegramCallback timeoutListener = callbacks.getTimeoutListener();
    if (timeoutListener != null) timeoutListener.onCtoAck(ack.getTransactionId());
    
  }
  
  /**
   * Produces one DutyCycleInfo entry per response item, in item order, and sends the result to the
   * status listener.
   */
  @Override
  public void onDutyCycleResponse(final DmDutyCycleResponse dcResp) {
    
    final KeepAliveListener statusListener = callbacks.getStatusListener();
    if (statusListener != null) {
      DutyCycleInfo dcInfo = new DutyCycleInfo();
      for (DmDutyCycle item : dcResp.getItem()) {
        DutyCycleInfo.DutyCycleEntry entry = new DutyCycleInfo.DutyCycleEntry();
        item.getName();
        DmDutyCycleDetails itemData = item.getData();

        if (itemData != null) {
          itemData.getCurrentNs();
          itemData.getMaximumNs();
          itemData.getPercent();
        }
        dcInfo.getEntries().add(entry);
      }
      statusListener.onDutyCycleInfo(dcInfo);
    }
    
  }
  
  /**
   * Passes the interface version to the registered version handler as "major.minor" text.
   */
  @Override
  public void onInterfaceVersionResponse(final DmInterfaceVersionResponse version) {
    
    final InterfaceVersionCallback stack = callbacks.getVersionHandler();
    
    if (stack != null) {
      
      Integer major = version.getMajor();
      Integer minor = version.getMinor();
      
      // A missing part is written as "0". For example, major 2 with no minor gives "2.0".
      stack.setVersion((major == null ? "0" : major.toString()) + "." + (minor == null ? "0" : minor.toString()));
      
    }
    
  }
  
  /**
   * Builds one statistics entry per response item. This includes items with no data or no
   * key/value list, which produce an empty entry.
   */
  @Override
  public void onTransceiverStatisticsResponse(final DmTransceiverStatisticsResponse statsResp) {
    
    final KeepAliveListener statusListener = callbacks.getStatusListener();
    if (statusListener != null) {
      TrxStatistics trxStatistics = new TrxStatistics();

      for (DmKeyObject item : statsResp.getItem()) {

        TrxStatistics.TrxStatisticsEntry entry = new TrxStatistics.TrxStatisticsEntry();

        item.getName();

        Map<String, String> entries = entry.getEntries();

        DmDataDetails data = item.getData();
        if (data != null) {
          List<DmKeyValue> ed = data.getEd();

          if (ed != null) {
            for (DmKeyValue item_ed : ed) {
              // trimToEmpty turns null keys and values into empty strings and strips surrounding
              // whitespace. A repeated key within one item keeps the last value, because Map.put
              // replaces the earlier one.
              entries.put(StringUtils.trimToEmpty(item_ed.getKey()),
                  StringUtils.trimToEmpty(item_ed.getValue()));
            }
          }
        }
        trxStatistics.getEntries().add(entry);
      }

      // The whole statistics set is sent in a single call after every item has been processed.
      statusListener.onTrxSatistics(trxStatistics);
      
    }
    
  }
  
  /**
   * Frames cannot be delivered until a system time response arrives, because timeOffset starts out
   * null.
   */
  public SecondaryResponseHandler(final CallbackRegistry callbacks, final EnumModuleType moduleType) {
    
    this.callbacks = callbacks;
    this.moduleType = moduleType;
    
  }
  
}
