/*
 * Keeps the remaining-lifetime-days value in device RAM in step with settings that change energy
 * consumption. The first read of the lifetime takes a reference set: the remaining days, N (the
 * lower nibble of the repetition-period register) and Ic. When a lifetime parameter or RAM value
 * changes, consumption is worked out once with the reference N and Ic and once with the current
 * ones, and the reference days are rescaled to the new consumption and written back. reset drops
 * the reference so that the next read takes a fresh one.
 */
package com.evnevan.device.module.izar.re.st.rd.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterValidationException;
import com.evnevan.device.module.common.rc.pulse.RcLifetimeCalculator;
import com.evnevan.device.module.izar.re.st.rd.Annotations;
import com.evnevan.device.module.izar.re.st.rd.EnumParameters;
import com.evnevan.device.module.izar.re.st.rd.IRamData;
import com.evnevan.device.module.util.internal.LifetimeCalculator;

/**
 * Handler for read and write of individual registers.
 */
public final class ContextLifetime
{

    // ** FIELDS ***********************************************************************************

    @Annotations.DeviceInject
    private IRamData ramData;

    /**
     * Supplies calculateIm, calculateCr and calculateDays, which valueChanged chains in that
     * order.
     */
    @Annotations.DeviceInject
    private RcLifetimeCalculator lifetimeCalculator;

    /** the initial values of the RAM data which influence the lifetime calculation. **/

    private Long initialLifeDaysLeft;
    /**
     * Lower nibble of the repetition-period register, taken as type B; it is the same nibble that
     * ContextRadio uses for its on/off state.
     */
    private Long initialN;
    private Double initialIc;

    // ******************************
    // Lifetime
    // ******************************

    public ContextLifetime()
    {
        // do nothing
    }

    @SuppressWarnings("boxing")
    @Annotations.RawGetter(EnumParameters.LIFETIME)
    public final Double getRawValue()
    {
        // the remaining lifetime in days
        final long remainingLifetimeDays_raw = this.ramData.getRemainingLifetimeDays().getTypeC(false).longValue();

        // memorize initial values
        if (this.initialLifeDaysLeft == null)
        {
            // Only the first read after construction or reset is captured, so later reads leave
            // the reference unchanged.
            this.initialLifeDaysLeft = remainingLifetimeDays_raw;
        }
        if (this.initialN == null)
        {
            final HexString period = this.ramData.getAlarmRequestRandomizeGenRepetitionPeriod();
            // Masking with 0xF keeps only the low nibble; for example, a register value of 0x36
            // gives N = 6.
            this.initialN = HexString.getMasked(period, new HexString(new int[]{0xF})).getTypeB(false);
        }
        if (this.initialIc == null)
        {
            // Only the first byte is used, read unsigned and scaled by 0.05; for example, a byte
            // of 0x14 (20) gives 1.0.
            double i_c = ((this.ramData.getIc().getByteArray()[0]) & 0xFF) * 0.05D;
            this.initialIc = Double.valueOf(i_c);
        }

        // The caller gets the rounded value, while the reference keeps the unrounded raw days.
        return LifetimeCalculator.roundDaysToSemester(remainingLifetimeDays_raw);
    }

    /**
     * The days and the memorized N and Ic are cleared together.
     */
    public final void reset()
    {
        // forget the initial values so they are taken again on the next read
        this.initialLifeDaysLeft = null;
        this.initialN = null;
        this.initialIc = null;
    }

    @Annotations.ParameterChange(EnumParameters.LIFETIME)
    @Annotations.RamChange(EnumParameters.LIFETIME)
    public final void valueChanged() throws ParameterValidationException
    {
        // If no read has happened yet, the reference is captured here first, so that the later
        // unboxing of the three fields cannot hit null.
        if (this.initialLifeDaysLeft == null || this.initialN == null || this.initialIc == null)
        {
            this.getRawValue();
        }
        final double i_v = this.ramData.getIv().getTypeC(false).doubleValue() * 0.05D;
        final double q_n = this.ramData.getQn().getTypeC(false).doubleValue();
        final double q_l = this.ramData.getQl().getTypeC(false).doubleValue();
        // The battery value is stored in half units, so a raw 40 becomes 20.0.
        final double s_battery = this.ramData.getSBatteryData().getTypeC(false).doubleValue() * 0.5D;

        final long n = HexString.getMasked(this.ramData.getAlarmRequestRandomizeGenRepetitionPeriod(), new HexString("0F"))
                .getTypeB(false);
        final double i_c = this.ramData.getIc().getTypeB(false).doubleValue() * 0.05D;

        final byte[] stocDelay = this.ramData.getSTOCDELAY().getByteArray();
        double stocDelayAverage = 0;
        for (int i = 0; i < stocDelay.length; i++)
        {
            stocDelayAverage += (stocDelay[i] & 0xFF);
        }
        // This is the mean of the unsigned bytes: {10, 20} gives 15.0, and an empty array gives
        // 0/0, which is NaN.
        stocDelayAverage = stocDelayAverage / stocDelay.length;

        // transmission and gazette mode are not taken into account
        final boolean allowTx = false;
        final boolean gazetteMode = false;

        // The same formula is used with the reference N and Ic, which gives the consumption that
        // the reference days were based on.
        final double remaining_I_m_AsRef = this.lifetimeCalculator.calculateIm(i_v, q_n, q_l, this.initialN, this.initialIc,
            stocDelayAverage, allowTx, gazetteMode);
        final double remaining_I_m_Now = this.lifetimeCalculator.calculateIm(i_v, q_n, q_l, n, i_c, stocDelayAverage, allowTx,
            gazetteMode);

        // parameter settings can lead to a negative energy consumption, which is rejected
        if (remaining_I_m_Now <= 0.0D)
        {
            // The exception carries the computed value, so no RAM write happens for such settings.
            throw new ParameterValidationException(EnumParameterErrorMessage.VALUE_OUT_OF_RANGE,
                "Calculated negative energy value ", remaining_I_m_Now);
        }

        // Cr is derived from the battery size, the reference consumption and the reference days.
        final double c_r = this.lifetimeCalculator.calculateCr(s_battery, remaining_I_m_AsRef, this.initialLifeDaysLeft.longValue());

        long newRemainingLifetimeDays = this.lifetimeCalculator.calculateDays(c_r, remaining_I_m_Now, s_battery);

        // The value is capped to fit the two-byte register: a result of 40000 days is stored as
        // 32767.
        if (newRemainingLifetimeDays > Short.MAX_VALUE)
        {
            newRemainingLifetimeDays = Short.MAX_VALUE;
        }

        // The empty initial content with a length of 2 gives a two-byte field that setTypeB then
        // fills.
        final HexString remainingLifetimeDaysHexString = new HexString("", 2);
        remainingLifetimeDaysHexString.setTypeB(newRemainingLifetimeDays, false);

        this.ramData.setRemainingLifetimeDays(remainingLifetimeDaysHexString);

    }

}
