/*
 * Exposes the meter serial number stored in RAM as a hex string parameter. The raw getter and
 * setter convert between the string and the RAM value. The parameter getter and setter hide and
 * block it when the meter manufacturer equals VtCalculator.SAP.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class ContextMeterSerialNumber {

  @Annotations.DeviceInject
  private IRamData ramdata;

  @Annotations.RawGetter(EnumParameters.METER_SERIAL_NUMBER)
  public String getRawValue() {
    return ramdata.getMeterSerialNr().toString();
  }

  @Annotations.RawSetter(value = EnumParameters.METER_SERIAL_NUMBER)
  public void setRawValue(final String value) {
    // The validator admits only 8 hex characters; 4 is passed here as the size of the HexString.
    final HexString serialNumber = new HexString(value, 4);
    ramdata.setMeterSerialNr(serialNumber);
  }

  @Annotations.RawValidator(value = EnumParameters.METER_SERIAL_NUMBER)
  public EnumParameterErrorMessage validateMeterSerialNumber(final String value) {
    // Exactly 8 hexadecimal characters.
    if (!value.matches("[0-9A-Fa-f]{8}")) {
      return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
    }
    return null;
  }

  @Annotations.ParameterGetter(EnumParameters.METER_SERIAL_NUMBER)
  public IPrimitiveParameterValue getValue(final IPrimitiveParameterValue value) {
    final String cached = ContextMeterSerialNumber.this.getRawValue();

    final boolean sapManufacturer = ramdata.getMeterManufacturer().equals(VtCalculator.SAP);
    value.setVisible(true);

    if (sapManufacturer) {
      value.setActive(false);
      value.setReadOnly(true);
      value.setValue("");
    } else {
      value.setActive(true);
      value.setReadOnly(false);
      value.setValue(cached);
    }
    return value;
  }

  @Annotations.ParameterSetter(value = EnumParameters.METER_SERIAL_NUMBER)
  public void setMeterSerialNumber(final IPrimitiveParameterValue
                                       value, final String meterSerialNumber) {
    // Writes for the SAP manufacturer are ignored and the value object is left untouched.
    // Otherwise the value is echoed back as read from RAM after the write.
    if (!ramdata.getMeterManufacturer().equals(VtCalculator.SAP)) {
      this.setRawValue(meterSerialNumber);
      value.setValue(ContextMeterSerialNumber.this.getRawValue());
    }
  }
}
