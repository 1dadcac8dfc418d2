/*
 * Handles raw VDB data for the MIOTY plugin interface by passing it to the default raw M-Bus
 * interpreter. interpretVdbData lets interpretRawVdbData fill the caller's reading in place, then
 * sets the parsing level to FULL_CLEARTEXT whatever the interpreter produced. createDeviceDesc
 * returns a new description with medium OTHER for any input.
 */
package com.bridetra.metering.izar.module.readout.impl.mioty.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRaw;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RawVdbPlugin implements IMiotyDevicePluginSPI.IMiotyFrameInterpreter {

   private static final Logger LOG = LoggerFactory.getLogger(RawVdbPlugin.class);

   /**
    * Looked up once, when INSTANCE is built during class initialization, so the default
    * interpretation service must be available at that point.
    */
   private IInterpretMBusRaw interpretMBusRaw = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusRaw();

   public static final RawVdbPlugin INSTANCE = new RawVdbPlugin();

   private RawVdbPlugin() {
   }

   @Override
   public final <T extends AbstractFrameDesc> AbstractReadingData<T, ISemanticValue> interpretVdbData(
      final AbstractReadingData<T, ISemanticValue> readingData,
      final byte[]                                 vdbData,
      final int                                    vdbLength,
      final IReadoutDecryptSPI                     decrypt)
   {
      interpretMBusRaw.interpretRawVdbData(vdbData, readingData);
      // The level is set after the interpreter returns, even if it found nothing it could use.
      readingData.setFrameParsingLevel(
         EnumParsingLevel.FULL_CLEARTEXT);
      return readingData;
   }

   @Override
   public final <T extends AbstractFrameDesc> DeviceDesc createDeviceDesc(final AbstractReadingData<T, ISemanticValue> readingData, final byte... addr) {
      // A new object per call with only the medium set, so callers can change it freely.
      DeviceDesc deviceDesc = new DeviceDesc();
      deviceDesc.setDeviceMedium(EnumDeviceCategory.OTHER);
      return deviceDesc;
   }
}
