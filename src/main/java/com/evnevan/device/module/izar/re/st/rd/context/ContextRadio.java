/*
 * Maps the radio on/off parameter onto the lower nibble of the alarm repetition-period register,
 * leaving the upper nibble untouched. Reading maps the nibble to a Boolean, and writing replaces
 * that nibble only.
 */
package com.evnevan.device.module.izar.re.st.rd.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.evnevan.device.module.izar.re.st.rd.Annotations;
import com.evnevan.device.module.izar.re.st.rd.EnumParameters;
import com.evnevan.device.module.izar.re.st.rd.IRamData;

/**
 * Handler for read and write of individual registers.
 */
public final class ContextRadio
{

    // ** FIELDS ***********************************************************************************

    @Annotations.DeviceInject
    private IRamData ramData;

    public ContextRadio()
    {
        // do nothing
    }

    // ******************************
    // *** Radio **********************
    // ******************************

    @Annotations.RawGetter(EnumParameters.RADIO)
    private Boolean getRawValue()
    {
        // Only the low nibble of the register counts; for example, 0x36 gives 6.
        final int transmissionPowerValue = HexString.getMasked(
            this.ramData.getAlarmRequestRandomizeGenRepetitionPeriod(), new HexString("0F")).getTypeB().intValue();

        switch (transmissionPowerValue)
        {
            // Both 0x01 and 0x06 read as on, but the setter only ever writes 0x01.
            case 0x01:
            case 0x06:
                return true;

            case 0x0F:
                return false;

            default:

                // Any other nibble, such as 0x00 or 0x02, has no mapping and raises an exception
                // instead of returning a value.
                throw new ParameterUnknownValueException(Integer.valueOf(transmissionPowerValue));
        }
    }

    @Annotations.RawSetter(EnumParameters.RADIO)
    private void setRawValue(final Boolean value)
    {
        final HexString initialPeriod = this.ramData.getAlarmRequestRandomizeGenRepetitionPeriod();

        // keep the upper nibble, replace the lower one
        final HexString periodMask = new HexString("F0");
        final HexString periodValue = value.booleanValue() ? new HexString(new byte[] { (byte)0x01 }) // radio on
                : new HexString(new byte[] { (byte)0x0f }); // radio off

        // The upper nibble is kept and the new low nibble is ORed in: 0x36 set to off becomes 0x30
        // | 0x0F = 0x3F, which then reads back as false.
        final HexString newPeriod = HexString.getORValue(periodValue, HexString.getMasked(initialPeriod, periodMask));
        this.ramData.setAlarmRequestRandomizeGenRepetitionPeriod(newPeriod);
    }

}
