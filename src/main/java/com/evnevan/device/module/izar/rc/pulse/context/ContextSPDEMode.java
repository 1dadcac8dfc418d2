/*
 * Presents SPDE mode as a boolean derived from the meter manufacturer in RAM data. getRawValue
 * reports true only when the manufacturer equals VtCalculator.SAP. setRawValue writes SAP for true
 * and a non-SAP manufacturer for false, and that choice depends on the radio module type in the
 * device model's runtime data.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class ContextSPDEMode {

  /**
   * Interface of the generic ram data.
   */
  @Annotations.DeviceInject
  private IRamData ramdata;

  /**
   * Interface of the application models.
   */
  @Annotations.DeviceInject
  private IDeviceModel deviceModel;


  @Annotations.RawGetter(EnumParameters.SPDEMODE)
  public Boolean getRawValue() {
    final HexString manufacturer = ramdata.getMeterManufacturer();
    final boolean param = manufacturer.equals(VtCalculator.SAP);
    return Boolean.valueOf(param);
  }

  @Annotations.RawSetter(EnumParameters.SPDEMODE)
  public void setRawValue(final Boolean pParamValue) {
    final IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntimeData = deviceModel.getDeviceRuntimeData();
    // Radio module types 120, 121 and 142 select DME when the mode is switched off, and every
    // other type selects HYD.
    final boolean g3Device = (deviceRuntimeData.getDeviceRadioModuleType().intValue() == 120) || (deviceRuntimeData.getDeviceRadioModuleType().intValue() == 121) || (deviceRuntimeData.getDeviceRadioModuleType().intValue() == 142);

    final HexString manufacturer;
    // A null argument throws NullPointerException here, because only true and false are handled.
    if (pParamValue.booleanValue()) {
      manufacturer = VtCalculator.SAP;
    } else {
      if(g3Device){
        manufacturer = VtCalculator.DME;
      } else {
        manufacturer = VtCalculator.HYD;
      }
    }
    ramdata.setMeterManufacturer(manufacturer);
  }


}
