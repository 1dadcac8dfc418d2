/*
 * Maps a radio on/off flag onto the lower nibble of the alarm request randomize repetition
 * register, where 15 means off and any lower value means on. Setting the flag rewrites only that
 * nibble and leaves the upper four bits as they were. ContextLifetime.radioChanged is annotated to
 * react to changes of this register.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

public final class ContextRadio
{
  @Annotations.DeviceInject
  private IRamData ramdata;

  @Annotations.DeviceInject
  private IDeviceModel deviceModel;

  @Annotations.RawGetter(EnumParameters.RADIO)
  public Boolean getRawValue()
  {
    final int alarmRequestRandomizeRepetitionValue = HexString.getMasked(ramdata.getAlarmRequestRandomizeRepetition(),
        new HexString(new byte[]{0xF})).getTypeB().intValue();
    if (alarmRequestRandomizeRepetitionValue >= 0 && alarmRequestRandomizeRepetitionValue < 0xF)
      return Boolean.TRUE;
    else if (alarmRequestRandomizeRepetitionValue == 0xF)
      return Boolean.FALSE;
    else
      throw new ParameterUnknownValueException(alarmRequestRandomizeRepetitionValue);
  }

  @Annotations.RawSetter(EnumParameters.RADIO)
  public void setRawValue(final Boolean value)
  {
    final HexString alarmRequestRandomizeRepetitionInv = ramdata.getAlarmRequestRandomizeRepetition();
    final HexString maskAlsstipEnable = new HexString("F0");

    final HexString lowerNibble;
    if (value)
    {
      final int radioModuleType = deviceModel.getDeviceRuntimeData().getDeviceRadioModuleType();
      // Radio module types 121 and -119 use 3 in the lower nibble, all others 1
      if (radioModuleType == 121 ||
          radioModuleType == -119)
        lowerNibble = new HexString(new byte[]{3});
      else
        lowerNibble = new HexString(new byte[]{1});
    }
    else
      lowerNibble = new HexString(new byte[]{15});


    // Masking with F0 clears the old lower nibble, so the OR below cannot mix old and new bits.
    final HexString upperNibble = HexString.getMasked(alarmRequestRandomizeRepetitionInv,
        maskAlsstipEnable);
    final HexString result = HexString.getORValue(lowerNibble, upperNibble);
    ramdata.setAlarmRequestRandomizeRepetition(result);
  }
}
