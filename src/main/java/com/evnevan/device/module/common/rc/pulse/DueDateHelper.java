package com.evnevan.device.module.common.rc.pulse;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.types.EnumWeekDay;

import java.util.Calendar;

public final class DueDateHelper<E extends IEnumParameters> {

    private static final int DAY_MASK = 0x1f;

    /**
     * With these defaults, before setMciMode is called, both writing and reading use the one-byte
     * day-counter format.
     */
    private int firmware = 0;
    private boolean mciMode = false;

    /**
     * @param deviceData
     *            of current device
     * @param ramVarDueDate
     *            enum
     * @param now
     *            date
     * @param day
     *            difference in days from now to the due date
     */
    public void setWeeklyDayCounter(IGenericRamData<E> deviceData, E ramVarDueDate, DatePoint now, int day) {
        final HexString result;

        // Non-MCI modules, and MCI modules below firmware 7, store a day offset rather than a
        // date.
        if (!mciMode || firmware < 7) {
            // Only the low 5 bits are kept, for example 33 becomes 1. The value goes in the second
            // byte, and the first byte is 0x00.
            int value = day & DAY_MASK;
            HexString byteArray = new HexString(new byte[] { 0x00, (byte) value });
            result = byteArray;
        } else {
            // MCI modules from firmware 7 store a two-byte type G date. A difference of 0 stores
            // today.
            result = new HexString(new int[] { 0x00, 0x00 });
            if (day == 0) {
                result.setTypeG(now, false);
            } else {
                Calendar newDueDate = now.toCalendar();
                newDueDate.add(Calendar.DAY_OF_YEAR, day);
                result.setTypeG(new DatePoint(newDueDate), false);
            }
        }

        deviceData.setRamVariableValue(ramVarDueDate, result);
    }

    /**
     * @param deviceData
     *            of current device
     * @param ramVarDueDate
     *            enum
     * @param now
     *            date
     * @param day
     *            EnumWeekDay
     */
    public void setWeeklyDayCounter(IGenericRamData<E> deviceData, E ramVarDueDate, DatePoint now, EnumWeekDay day) {
        setWeeklyDayCounter(
            deviceData,
            ramVarDueDate,
            now,
            EnumWeekDay.calculateDifference(EnumWeekDay.getWeekDayFromDate(now), day));
    }

    /**
     * @param deviceData
     *            of current device
     * @param ramVarDueDate
     *            enum
     * @param now
     *            date
     * @return week day
     */
    public EnumWeekDay getWeekDay(IGenericRamData<E> deviceData, E ramVarDueDate, DatePoint now) {
        return EnumWeekDay.getWeekDayFromDate(getWeekDayDueDate(deviceData, ramVarDueDate, now));
    }

    /**
     * @param deviceData
     *            of current device
     * @param ramVarDueDate
     *            enum
     * @param now
     *            date
     * @return datepoint
     */
    public DatePoint getWeekDayDueDate(IGenericRamData<E> deviceData, E ramVarDueDate, DatePoint now) {
        final DatePoint target;

        final HexString data = deviceData.getRamVariableValue(ramVarDueDate);

        // Non-MCI modules reach this branch because setMciMode stores Integer.MIN_VALUE for them.
        // This matches the write path, which uses the day counter whenever mciMode is false.
        if (firmware < 7) {
            int day = data.getTypeC(false).intValue();
            // Values 0 to 6 are treated as a day offset from now, for example 5 gives now plus
            // five days. Anything else is decoded as a type G date.
            if (day < 0 || day > 6) {
                target = data.getTypeG(false);
            } else {
                Calendar source = Calendar.getInstance();
                source.setTimeInMillis(now.getTimeInMillis());
                source.add(Calendar.DAY_OF_YEAR, day);

                target = new DatePoint(source);
            }
        } else {
            target = data.getTypeG(false);
        }
        return target;
    }

    /**
     * @param isMciModule
     *            is mci connection
     * @param firmwareVersion
     *            of current module
     */
    public void setMciMode(boolean isMciModule, int firmwareVersion) {
        mciMode = isMciModule;
        if (isMciModule) {
            firmware = firmwareVersion;
        } else {
            // Integer.MIN_VALUE keeps every firmware < 7 check true for non-MCI modules.
            firmware = Integer.MIN_VALUE;
        }
    }
}
