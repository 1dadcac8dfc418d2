/*
 * Handles MIOTY frames in the VdB mirror data layout by handing the whole raw frame to the default
 * readout interpreter's M-Bus raw interpreter. The parsing level is then set to FULL_CLEARTEXT
 * whatever that call filled in. The device description carries no frame-specific data, only the
 * OTHER medium.
 */
package com.bridetra.metering.izar.module.readout.impl.miotyplugin;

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

import org.slf4j.LoggerFactory;

/**
 * Default implementation for the MIOTY Application Layer for VdB devices
 * (Mirror DataLayer)
 */
public class VdbDataPlugin implements IMiotyDevicePluginSPI.IMiotyFrameInterpreter {

  /**
   * Resolved once in the constructor, so the default readout interpret service must already be
   * available when this class is loaded and INSTANCE is created.
   */
  private IInterpretMBusRaw interpretMBusRaw;

  static {
    LoggerFactory.getLogger(VdbDataPlugin.class);
  }

  public final static VdbDataPlugin INSTANCE = new VdbDataPlugin();

  private VdbDataPlugin() {
    interpretMBusRaw = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusRaw();
  }

  @Override
  public final <T extends AbstractFrameDesc> AbstractReadingData<T, ISemanticValue> interpretData(
      AbstractReadingData<T, ISemanticValue> result, byte[] RawFrame, int pVersion, IReadoutDecryptSPI decrypt) {

    // The full frame, first byte included, is passed on, and the result is filled in place.
    interpretMBusRaw.interpretRawVdbData(RawFrame, result);

    result.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
    return result;
  }

  @Override
  public final <T extends AbstractFrameDesc> DeviceDesc interpretDeviceDesc(AbstractReadingData<T, ISemanticValue> result, byte... frame) {
    // A new description is returned on every call, with only the medium set.
    DeviceDesc res = new DeviceDesc();
    res.setDeviceMedium(EnumDeviceCategory.OTHER);
    return res;
  }

}
