/*
 * Reads M-Bus/OMS data carried in a MIOTY frame, but only when the license has the OMS
 * interpretation feature; otherwise both entry points leave the result as it is. Each entry point
 * drops the first frame byte and wraps the rest in a fresh RawMessage and ReadingDataImpl with a
 * FrameDescMBusRadio of type UNKNOWN. It then runs GenericFrameInterpreter on that and copies the
 * outcome back into the caller's result through copyFrameDetails. interpretData also merges the
 * measurements, while interpretDeviceDesc parses only a result still at HEAD_ONLY and then builds
 * a DeviceDesc from the meter id's M-Bus secondary address.
 */
package com.bridetra.metering.izar.module.readout.impl.miotyplugin;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescMBusRadio;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusException;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.impl.frame.interpret.GenericFrameInterpreter;
import com.bridetra.metering.izar.module.readout.impl.interpret.MBusReadoutInterpreter;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Default implementation for the MIOTY interpreter
 */
public final class OmsMiotyPlugin implements IMiotyDevicePluginSPI.IMiotyFrameInterpreter {

  private static final Logger logger = LoggerFactory.getLogger(OmsMiotyPlugin.class);
  
  /**
   * Single shared instance; the private constructor keeps it the only one, and the class holds no
   * per-call state.
   */
  public final static OmsMiotyPlugin INSTANCE = new OmsMiotyPlugin();

  private OmsMiotyPlugin() {
  }

  @Override
  public final <T extends AbstractFrameDesc> AbstractReadingData<T, ISemanticValue> interpretData(
      AbstractReadingData<T, ISemanticValue> result, byte[] rawFrame, int pVersion, IReadoutDecryptSPI decrypt) {
    if (LicenseService.getInstance().hasFeature(Feature.INTERPRET_OMS)) {
      
      logger.debug("Use of the generic OMS over MIOTY parser...");
      
      // The first byte of the MIOTY frame is skipped before the OMS interpretation
      byte[] raw = Arrays.copyOfRange(rawFrame, 1, rawFrame.length);
      
      // Keeps the reception instant of the MIOTY message, so the OMS sub-result carries the same
      // time as the frame it came from.
      RawMessage rawMessage =  new RawMessage(raw, result.getRawMessage().getReceptionInstant());
      ReadingDataImpl omsResult = new ReadingDataImpl<>();
      omsResult.addSource(rawMessage);
      
      AbstractFrameDesc frameDesc = new FrameDescMBusRadio();
      frameDesc.setFrameType(EnumTelegramType.UNKNOWN);
      omsResult.addSource(frameDesc);      
      
      try {
        // An MBusException is only printed, so the copying below still runs on whatever the
        // interpreter filled in before failing.
        GenericFrameInterpreter.INSTANCE.interpretFrame(raw, omsResult, true, decrypt, 0, new IInterpretCallable[0]);
      } catch (MBusException e1) {
        e1.printStackTrace();
      }
      
      copyFrameDetails(rawMessage, omsResult, result);
      
      //Copy measurements onto the mioty interpretation
      
      List<MeasurementSource> msources = result.getMeasurementSources();
      // Each OMS source is appended to the result's sources, and its time points are merged by key
      // and source uid; getOrCreateTimePoint4Uid reuses a time point that already exists for that
      // pair.
      for (MeasurementSource s : (List<MeasurementSource>) omsResult.getMeasurementSources()) {
        msources.add(s);
        Map<Integer, Measurement<ISemanticValue>> mTMap = omsResult.getMeasurementsMap(s);
        for (Map.Entry<Integer, Measurement<ISemanticValue>> tEntry : mTMap.entrySet()) {
          Measurement<ISemanticValue> newm= result.getOrCreateTimePoint4Uid(tEntry.getKey(), s.getUid());
          // The due-date flag is always overwritten from the OMS time point.
          newm.setDueDate(tEntry.getValue().isDueDate());
          // A time point is copied only when the OMS value has one, so a time point already set on
          // the result is not cleared by a null.
          if (tEntry.getValue().getTimePoint() != null) {
            newm.setTimePoint(tEntry.getValue().getTimePoint());
          }
          for (String mid : tEntry.getValue().getMeasurementIds()) {
            newm.addMeasurement(tEntry.getValue().getMeasurement(mid));
          }
        }
      }
      
    }
    return result;
  }

  /**
   * Overwrites the caller's frame description with the OMS one field by field, so fields the OMS
   * parse left empty also replace what the MIOTY layer had set.
   */
  private static <T extends AbstractFrameDesc> void copyFrameDetails(RawMessage rawMessage, AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> omsResult, AbstractReadingData<T, ISemanticValue> result) {
    //Copy the frame details
    AbstractFrameDescMBusRadio frame = omsResult.getFrameDescription();
    T targetFrame = result.getFrameDescription();
    
    targetFrame.setFrameType(frame.getFrameType());
    targetFrame.setDeviceMedium(frame.getDeviceMedium());
    targetFrame.setMeterDeviceNumber(frame.getMeterDeviceNumber());
    targetFrame.setManufacturerName(frame.getManufacturerName());
    
    Identifiable meterIdOms = frame.getMeterId();
    Identifiable meterIdMioty = targetFrame.getMeterId();
    // The meter id is swapped only when both ids exist and their uids differ; the OMS id then
    // takes the MIOTY id as its parent, keeping the link to the radio-level identity. With equal
    // uids, the MIOTY id stays.
    if (meterIdOms != null && meterIdMioty != null 
        && !StringUtils.equals(meterIdOms.getUid(), meterIdMioty.getUid())) {
      
      meterIdOms.setParent(meterIdMioty);
      targetFrame.setMeterId(meterIdOms);
      
    }
    
    targetFrame.setEncryptionStatus(frame.getEncryptionStatus());
    targetFrame.setErrorDescs(frame.getErrorDesc());
    targetFrame.setMainSemantic(frame.getMainSemantic());
    targetFrame.setMeterName(frame.getMeterName());
 
    
    targetFrame.setWithAlarm(frame.isWithAlarm());
    targetFrame.setWithError(frame.isWithError());
    
    // The format error flag is always taken from the OMS parse.
    result.setFrameFormatError(omsResult.isFrameFormatError());
    // The parsing level is only raised from HEAD_ONLY, so a deeper level set earlier is never
    // lowered by this copy.
    if (result.getFrameParsingLevel() == EnumParsingLevel.HEAD_ONLY) {
      result.setFrameParsingLevel(omsResult.getFrameParsingLevel());
    }
    
  }

  @Override
  public final <T extends AbstractFrameDesc> DeviceDesc interpretDeviceDesc(AbstractReadingData<T, ISemanticValue> result, byte... rawFrame) {
    if (LicenseService.getInstance().hasFeature(Feature.INTERPRET_OMS)) {
      // The OMS parse runs only while the result is at HEAD_ONLY; otherwise the meter id already
      // in the result is used directly below.
      if (result.getFrameParsingLevel() == EnumParsingLevel.HEAD_ONLY) {
      logger.debug("Use of the generic OMS over MIOTY parser...");
      
      // The first byte of the MIOTY frame is skipped before the OMS interpretation
      byte[] raw = Arrays.copyOfRange(rawFrame, 1, rawFrame.length);
      
      // There is no earlier message here to take a reception time from, so the current time is
      // used.
      RawMessage rawMessage =  new RawMessage(raw, new Date().getTime());
      ReadingDataImpl omsResult = new ReadingDataImpl<>();
      omsResult.addSource(rawMessage);
      
      AbstractFrameDesc frameDesc = new FrameDescMBusRadio();
      frameDesc.setFrameType(EnumTelegramType.UNKNOWN);
      omsResult.addSource(frameDesc);      
      
      try {
        // No decryptor is passed here, unlike in interpretData.
        GenericFrameInterpreter.INSTANCE.interpretFrame(raw, omsResult, false, null, 0, new IInterpretCallable[0]);
      } catch (MBusException e1) {
        e1.printStackTrace();
      }
      
      copyFrameDetails(rawMessage, omsResult, result);
      
      }
        
      Identifiable devId = result.getFrameDescription().getMeterId();
      // A DeviceDesc is built only for M-Bus addresses; any other id, including null, makes the
      // method return null.
      if (devId instanceof MbusDeviceAddress) {
        MbusDeviceAddress mbus = (MbusDeviceAddress)devId;
        MbusSecondaryAddress secAddr = mbus.getSecondaryAddress();
        byte type = secAddr.getType();
        // The secondary address type byte is turned into its HexString form and used as the key
        // into the bundled plugin map.
        String typeStr = HexString.getString(new byte[] {type});
 
        EnumDeviceCategory category = (EnumDeviceCategory) MBusReadoutInterpreter.INSTANCE.loadBundledPlugins().get(typeStr); 
        
        // Creation of the Device description
        DeviceDesc res = new DeviceDesc();
        // A type that is missing from the map falls back to OTHER, so the medium is never null.
        res.setDeviceMedium(category != null?category:EnumDeviceCategory.OTHER);
        res.setManufacturerName(secAddr.getManufacturer().getManufacturerId());
        return res;   
      } else {
        return null;
      }
    }
    return null;
  }

}
