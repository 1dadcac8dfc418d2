/*
 * Feeds OMS payloads carried over MIOTY through the M-Bus frame interpreter and merges the result
 * into the caller's reading. Both entry points drop the payload's first byte and wrap the rest in
 * a throwaway internal reading whose frame type starts as UNKNOWN. They run MbusFrameInterpreter
 * over it and copy header fields back through copyFrameDesc. interpretData also moves each parsed
 * measurement source and time point into the caller's reading. interpretDeviceDesc parses only
 * while the reading is at HEAD_ONLY, then builds a device description from the meter's secondary
 * address. Without the INTERPRET_OMS license feature, neither method touches the reading.
 */
package com.bridetra.metering.izar.module.readout.impl.mioty.mbus;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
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
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.MbusFrameInterpreter;
import com.bridetra.metering.izar.module.readout.impl.interpret.MBusReadoutInterpreter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Holds no state besides the logger and its single instance, so every call works only on the
 * objects passed in.
 */
public final class OmsOverMiotyPlugin implements IMiotyDevicePluginSPI.IMiotyFrameInterpreter {

   private static final Logger LOG = LoggerFactory.getLogger(OmsOverMiotyPlugin.class);

   /**
    * The constructor is private, so this is the only instance.
    */
   public static final OmsOverMiotyPlugin INSTANCE = new OmsOverMiotyPlugin();

   private OmsOverMiotyPlugin() {
   }

   @Override
   public final <T extends AbstractFrameDesc> AbstractReadingData<T, ISemanticValue> interpretData(
      final AbstractReadingData<T, ISemanticValue> readingData,
      final byte[]                                 omsData,
      final int                                    length,
      final IReadoutDecryptSPI                     decrypt)
   {
      // Without the feature the caller's reading comes back untouched.
      if (LicenseService.getInstance().hasFeature(Feature.INTERPRET_OMS)) {
         LOG.debug("Use of the generic OMS over MIOTY parser...");

         // skip the first byte
         final byte[]    omsData4MbusFF = Arrays.copyOfRange(omsData, 1, omsData.length);
         // The internal message reuses the reception instant of the caller's raw message, so both
         // carry the same time.
         final RawMessage omsRawMessage = new RawMessage(omsData4MbusFF, readingData.getRawMessage().getReceptionInstant());

         // init ReadingData
         final ReadingDataImpl internalReadingData = new ReadingDataImpl<>();
         internalReadingData.setRawMessage(omsRawMessage);
         final AbstractFrameDesc internalFrameDesc = new FormatFrameDescription();
         internalFrameDesc.setFrameType(EnumTelegramType.UNKNOWN);
         internalReadingData.setFrameDescription(internalFrameDesc);

         // interpretFrame writes into internalReadingData, and nothing is read back from it until
         // the call has returned without throwing.
         try {
            // Unlike interpretDeviceDesc, this call passes true and the caller's decryptor.
            MbusFrameInterpreter.INSTANCE.interpretFrame(omsData4MbusFF, internalReadingData, true, decrypt, 0,
               new IInterpretCallable[0]);
         } catch (final MBusParseException mbusExc) {
            // A parse failure marks the caller's reading as a frame format error. Nothing the
            // interpreter filled in before failing is copied.
            mbusExc.printStackTrace();
            readingData.setFrameFormatError(true);
            return readingData;
         }

         // copyFrameDesc also overwrites the caller's frame-format-error flag with the internal
         // one, so an error the interpreter flagged without throwing still reaches the caller.
         copyFrameDesc(omsRawMessage, internalReadingData, readingData);

         // copy the measurements
         final List<MeasurementSource> mdsList = readingData.getMeasurementSources();
         for (final MeasurementSource source : (List<MeasurementSource>) internalReadingData.getMeasurementSources()) {
            mdsList.add(source);

            // The integer key and the source uid select the caller's time point through
            // getOrCreateTimePoint4Uid; the parsed due-date flag, time point and values are then
            // written onto that object.
            for (final Map.Entry entry : (Set<Map.Entry>) internalReadingData.getMeasurementsMap(source).entrySet()) {
               final Measurement<ISemanticValue> measurement = readingData.getOrCreateTimePoint4Uid(((Integer) entry.getKey()).intValue(), source.getUid());
               measurement.setDueDate(((Measurement) entry.getValue()).isDueDate());

               // A null parsed time point is skipped, leaving whatever the target already holds.
               if (((Measurement) entry.getValue()).getTimePoint() != null) {
                  measurement.setTimePoint(((Measurement) entry.getValue()).getTimePoint());
               }

               // Each measurement id of the parsed entry is looked up and added to the target,
               // without checking what the target already contains.
               for (final String measId : (Collection<String>) ((Measurement) entry.getValue()).getMeasurementIds()) {
                  measurement.addMeasurement(((Measurement) entry.getValue()).getMeasurement(measId));
               }
            }
         }
      }
      return readingData;
   }

   // copies the header information of the internally parsed frame into the given reading data
   private static <T extends AbstractFrameDesc> void copyFrameDesc(final RawMessage                             mbusRawMessage,
                                                                   final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> internalReadingData,
                                                                   final AbstractReadingData<T, ISemanticValue> readingData)
   {
      final AbstractFrameDescMBusRadio internalFrameDesc = internalReadingData.getFrameDescription();
      final T                          frameDesc         = readingData.getFrameDescription();

      // Field-by-field copy from the internal M-Bus radio description into the caller's
      // description, overwriting values already there.
      frameDesc.setFrameType(internalFrameDesc.getFrameType());
      frameDesc.setDeviceMedium(internalFrameDesc.getDeviceMedium());
      frameDesc.setMeterDeviceNumber(internalFrameDesc.getMeterDeviceNumber());
      frameDesc.setManufacturerName(internalFrameDesc.getManufacturerName());

      // When both sides carry a meter id and their uids differ, the parsed id replaces the
      // caller's and takes the caller's old id as parent; for example, caller uid A and parsed uid
      // B leave meter id B with parent A. Equal uids, or a null on either side, leave the caller's
      // id unchanged.
      final Identifiable meterId         = internalFrameDesc.getMeterId();
      final Identifiable realMeterBusId  = frameDesc.getMeterId();

      if ((meterId != null)
          && (realMeterBusId != null)
          && !StringUtils.equals(meterId.getUid(), realMeterBusId.getUid())) {
         meterId.setParent(realMeterBusId);
         frameDesc.setMeterId(meterId);
      }

      frameDesc.setEncryptionStatus(internalFrameDesc.getEncryptionStatus());
      frameDesc.setErrorDescs(internalFrameDesc.getErrorDesc());
      frameDesc.setMainSemantic(internalFrameDesc.getMainSemantic());
      frameDesc.setMeterName(internalFrameDesc.getMeterName());
      frameDesc.setWithAlarm(internalFrameDesc.isWithAlarm());
      frameDesc.setWithError(internalFrameDesc.isWithError());
      // The flag is overwritten, not combined, so a caller flag set before this call is cleared if
      // the internal parse reported no error.
      readingData.setFrameFormatError(internalReadingData.isFrameFormatError());

      // The caller's parsing level is replaced only while it is HEAD_ONLY; any other level is
      // kept.
      if (readingData.getFrameParsingLevel() == EnumParsingLevel.HEAD_ONLY) {
         readingData.setFrameParsingLevel(internalReadingData.getFrameParsingLevel());
      }
   }

   /**
    * Returns null when the feature is missing or the meter id is not an MbusAddress. A reading
    * already past HEAD_ONLY is not parsed again, and its existing meter id is used as is.
    */
   @Override
   public final <T extends AbstractFrameDesc> DeviceDesc interpretDeviceDesc(final AbstractReadingData<T, ISemanticValue> readingData, final byte... omsAddress) {
      if (LicenseService.getInstance().hasFeature(Feature.INTERPRET_OMS)) {
         if (readingData.getFrameParsingLevel() == EnumParsingLevel.HEAD_ONLY) {
            LOG.debug("Use of the generic OMS over MIOTY parser...");

            // skip the first byte
            final byte[]    omsData4MbusFF = Arrays.copyOfRange(omsAddress, 1, omsAddress.length);
            // The same first-byte rules apply as in interpretData. The message is stamped with
            // the current time.
            final RawMessage omsRawMessage = new RawMessage(omsData4MbusFF, new Date().getTime());

            // init ReadingData
            final ReadingDataImpl internalReadingData = new ReadingDataImpl<>();
            internalReadingData.setRawMessage(omsRawMessage);
            final AbstractFrameDesc internalFrameDesc = new FormatFrameDescription();
            internalFrameDesc.setFrameType(EnumTelegramType.UNKNOWN);
            internalReadingData.setFrameDescription(internalFrameDesc);

            try {
               // Parsed with false and no decryptor, unlike interpretData.
               MbusFrameInterpreter.INSTANCE.interpretFrame(omsData4MbusFF, internalReadingData, false, null, 0,
                  new IInterpretCallable[0]);
            } catch (final MBusParseException mbusExc) {
               // Unlike interpretData, a parse failure does not return early: whatever the
               // interpreter filled in before failing is still copied, with the error flag set.
               mbusExc.printStackTrace();
               // copied to the caller's reading below
               internalReadingData.setFrameFormatError(true);
            }

            copyFrameDesc(omsRawMessage, internalReadingData, readingData);
         }

         // This is the caller's meter id, which copyFrameDesc may just have replaced with the
         // parsed one.
         final Identifiable frameAbstractId = readingData.getFrameDescription().getMeterId();
         if (frameAbstractId instanceof MbusAddress) {

            final MbusAddress       mbusAddress      = (MbusAddress) frameAbstractId;
            final MbusSecondaryAddress secondaryAddress = mbusAddress.getSecondaryAddress();
            // The secondary address type byte, as a hex string, is the key into the map from
            // getMediumMap. A type missing from the map gives OTHER.
            final String            addressTypeString = HexString.getString(new byte[] { secondaryAddress.getType() });
            final EnumDeviceCategory t               = MBusReadoutInterpreter.INSTANCE.getMediumMap().get(addressTypeString);

            final DeviceDesc deviceDesc = new DeviceDesc();
            deviceDesc.setDeviceMedium(t == null ? EnumDeviceCategory.OTHER : t);
            // The manufacturer comes from the secondary address, not from the frame description's
            // manufacturer name.
            deviceDesc.setManufacturerName(secondaryAddress.getManufacturer().getManufacturerId());

            return deviceDesc;
         }
      }
      return null;
   }
}
