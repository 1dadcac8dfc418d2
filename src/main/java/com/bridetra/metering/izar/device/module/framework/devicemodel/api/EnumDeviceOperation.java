package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Enumeration :
 * Use the enumeration for Devices
 */
public enum EnumDeviceOperation implements InternalEnumDeviceOperation {
    /**
     * StartRadioInstallationTelegram
     */
    START_RADIO_INSTALLATION_TELEGRAM(0, "START_RADIO_INSTALLATION_TELEGRAM", "StartRadioInstallationTelegram"),
    /**
     * StartDeviceReadout
     */
    START_DEVICE_READOUT(1, "START_DEVICE_READOUT", "StartDeviceReadout"),
    /**
     * ResetOperatingTime
     */
    RESET_OPERATING_TIME(2, "RESET_OPERATING_TIME", "ResetOperatingTime"),
    /**
     * ResetLogError
     */
    RESET_LOG_ERROR(3, "RESET_LOG_ERROR", "ResetLogError"),
    /**
     * ResetErrorTime
     */
    RESET_ERROR_TIME(4, "RESET_ERROR_TIME", "ResetErrorTime"),
    /**
     * ResetCountersAndLogs
     */
    RESET_COUNTERS_AND_LOGS(5, "RESET_COUNTERS_AND_LOGS", "ResetCountersAndLogs"),
    /**
     * ResetEdl21Value
     */
    RESET_EDL21_VALUE(6, "RESET_EDL21_VALUE", "ResetEdl21Value"),
    /**
     * ReadLogs
     */
    READ_LOGS(7, "READ_LOGS", "ReadLogs"),
    /**
     * ReadLogError
     */
    READ_LOG_ERROR(8, "READ_LOG_ERROR", "ReadLogError"),
    /**
     * ReadLogPeriodical
     */
    READ_LOG_PERIODICAL(9, "READ_LOG_PERIODICAL", "ReadLogPeriodical"),
    /**
     * ReadLog1
     */
    READ_LOG_1(10, "READ_LOG_1", "ReadLog1"),
    /**
     * ReadLog2
     */
    READ_LOG_2(11, "READ_LOG_2", "ReadLog2"),
    /**
     * ReadLog3
     */
    READ_LOG_3(12, "READ_LOG_3", "ReadLog3"),
    /**
     * ReadLog4
     */
    READ_LOG_4(13, "READ_LOG_4", "ReadLog4"),
    /**
     * ReadLogLegal
     */
    READ_LOG_LEGAL(14, "READ_LOG_LEGAL", "ReadLogLegal"),
    /**
     * StartTestmodeVolume
     */
    START_TESTMODE_VOLUME(15, "START_TESTMODE_VOLUME", "StartTestmodeVolume"),
    /**
     * StopTestmodeVolume
     */
    STOP_TESTMODE_VOLUME(16, "STOP_TESTMODE_VOLUME", "StopTestmodeVolume"),
    /**
     * StartTestmodeEnergy
     */
    START_TESTMODE_ENERGY(17, "START_TESTMODE_ENERGY", "StartTestmodeEnergy"),
    /**
     * StopTestmodeEnergy
     */
    STOP_TESTMODE_ENERGY(18, "STOP_TESTMODE_ENERGY", "StopTestmodeEnergy"),
    /**
     * ResetLogPeriodical
     */
    RESET_LOG_PERIODICAL(19, "RESET_LOG_PERIODICAL", "ResetLogPeriodical"),
    /**
     * ResetLog1
     */
    RESET_LOG_1(20, "RESET_LOG_1", "ResetLog1"),
    /**
     * ResetLog2
     */
    RESET_LOG_2(21, "RESET_LOG_2", "ResetLog2"),
    /**
     * ResetLog3
     */
    RESET_LOG_3(22, "RESET_LOG_3", "ResetLog3"),
    /**
     * ResetLog4
     */
    RESET_LOG_4(23, "RESET_LOG_4", "ResetLog4"),
    /**
     * ResetLogLegal
     */
    RESET_LOG_LEGAL(24, "RESET_LOG_LEGAL", "ResetLogLegal"),
    /**
     * ResetDueDates
     */
    RESET_DUE_DATES(25, "RESET_DUE_DATES", "ResetDueDates"),
    /**
     * ResetLogs
     */
    RESET_LOGS(26, "RESET_LOGS", "ResetLogs"),
    /**
     * ReadLogDueDates
     */
    READ_LOG_DUE_DATES(27, "READ_LOG_DUE_DATES", "ReadLogDueDates"),
    /**
     * ResetAlarms
     */
    RESET_ALARMS(29, "RESET_ALARMS", "ResetAlarms"),

    /**
     * SyncDate
     */
    SYNC_DATE(30, "SYNC_DATE", "SyncDate"),
    /**
     * ReadErrorStatistic
     */
    READ_ERROR_STATISTIC(31, "READ_ERROR_STATISTIC", "ReadErrorStatistic"),

    /**
     * Trigger Lorawan Join
     */
    TRIGGER_LORAWAN_JOIN(32, "TRIGGER_LORAWAN_JOIN", "Trigger Lorawan Join"),
    /**
     * ReadSecurityLog
     */
    READ_SECURITY_LOG(33, "READ_SECURITY_LOG", "ReadSecurityLog");

    /**
     * Holds all enumeration values contained in this enumeration type as a {@link List} in the order of their
     * definition. In some scenarios, it may be useful to iterate over this {@link List} instead of repeatedly calling
     * {@link #values()}.
     *
     * @see #values()
     */
    public static final List<EnumDeviceOperation> VALUES;

    /**
     * The value of the '<em><b>StartRadioInstallationTelegram</b></em>' literal. <br>
     *
     * @see #START_RADIO_INSTALLATION_TELEGRAM
     */
    public static final int START_RADIO_INSTALLATION_TELEGRAM_VALUE = 0;
    /**
     * The value of the '<em><b>StartDeviceReadout</b></em>' literal. <br>
     *
     * @see #START_DEVICE_READOUT
     */
    public static final int START_DEVICE_READOUT_VALUE = 1;
    /**
     * The value of the '<em><b>ResetOperatingTime</b></em>' literal. <br>
     *
     * @see #RESET_OPERATING_TIME
     */
    public static final int RESET_OPERATING_TIME_VALUE = 2;
    /**
     * The value of the '<em><b>ResetLogError</b></em>' literal. <br>
     *
     * @see #RESET_LOG_ERROR
     */
    public static final int RESET_LOG_ERROR_VALUE = 3;
    /**
     * The value of the '<em><b>ResetErrorTime</b></em>' literal. <br>
     *
     * @see #RESET_ERROR_TIME
     */
    public static final int RESET_ERROR_TIME_VALUE = 4;
    /**
     * The value of the '<em><b>ResetCountersAndLogs</b></em>' literal. <br>
     *
     * @see #RESET_COUNTERS_AND_LOGS
     */
    public static final int RESET_COUNTERS_AND_LOGS_VALUE = 5;
    /**
     * The value of the '<em><b>ResetEdl21Value</b></em>' literal. <br>
     *
     * @see #RESET_EDL21_VALUE
     */
    public static final int RESET_EDL21_VALUE_VALUE = 6;
    /**
     * The value of the '<em><b>ReadLogs</b></em>' literal. <br>
     *
     * @see #READ_LOGS
     */
    public static final int READ_LOGS_VALUE = 7;
    /**
     * The value of the '<em><b>ReadLogError</b></em>' literal. <br>
     *
     * @see #READ_LOG_ERROR
     */
    public static final int READ_LOG_ERROR_VALUE = 8;
    /**
     * The value of the '<em><b>ReadLogPeriodical</b></em>' literal. <br>
     *
     * @see #READ_LOG_PERIODICAL
     */
    public static final int READ_LOG_PERIODICAL_VALUE = 9;
    /**
     * The value of the '<em><b>ReadLog1</b></em>' literal. <br>
     *
     * @see #READ_LOG_1
     */
    public static final int READ_LOG_1_VALUE = 10;
    /**
     * The value of the '<em><b>ReadLog2</b></em>' literal. <br>
     *
     * @see #READ_LOG_2
     */
    public static final int READ_LOG_2_VALUE = 11;
    /**
     * The value of the '<em><b>ReadLog3</b></em>' literal. <br>
     *
     * @see #READ_LOG_3
     */
    public static final int READ_LOG_3_VALUE = 12;
    /**
     * The value of the '<em><b>ReadLog4</b></em>' literal. <br>
     *
     * @see #READ_LOG_4
     */
    public static final int READ_LOG_4_VALUE = 13;
    /**
     * The value of the '<em><b>ReadLogLegal</b></em>' literal. <br>
     *
     * @see #READ_LOG_LEGAL
     */
    public static final int READ_LOG_LEGAL_VALUE = 14;
    /**
     * The value of the '<em><b>StartTestmodeVolume</b></em>' literal. <br>
     *
     * @see #START_TESTMODE_VOLUME
     */
    public static final int START_TESTMODE_VOLUME_VALUE = 15;
    /**
     * The value of the '<em><b>StopTestmodeVolume</b></em>' literal. <br>
     *
     * @see #STOP_TESTMODE_VOLUME
     */
    public static final int STOP_TESTMODE_VOLUME_VALUE = 16;
    /**
     * The value of the '<em><b>StartTestmodeEnergy</b></em>' literal. <br>
     *
     * @see #START_TESTMODE_ENERGY
     */
    public static final int START_TESTMODE_ENERGY_VALUE = 17;
    /**
     * The value of the '<em><b>StopTestmodeEnergy</b></em>' literal. <br>
     *
     * @see #STOP_TESTMODE_ENERGY
     */
    public static final int STOP_TESTMODE_ENERGY_VALUE = 18;

    /**
     * The value of the '<em><b>ResetLogPeriodical</b></em>' literal. <br>
     *
     * @see #RESET_LOG_PERIODICAL
     */
    public static final int RESET_LOG_PERIODICAL_VALUE = 19;

    /**
     * The value of the '<em><b>ResetLog1</b></em>' literal. <br>
     *
     * @see #RESET_LOG_1
     */
    public static final int RESET_LOG_1_VALUE = 20;

    /**
     * The value of the '<em><b>ResetLog2</b></em>' literal. <br>
     *
     * @see #RESET_LOG_2
     */
    public static final int RESET_LOG_2_VALUE = 21;

    /**
     * The value of the '<em><b>ResetLog3</b></em>' literal. <br>
     *
     * @see #RESET_LOG_3
     */
    public static final int RESET_LOG_3_VALUE = 22;

    /**
     * The value of the '<em><b>ResetLog4</b></em>' literal. <br>
     *
     * @see #RESET_LOG_4
     */
    public static final int RESET_LOG_4_VALUE = 23;

    /**
     * The value of the '<em><b>ResetLogLegal</b></em>' literal. <br>
     *
     * @see #RESET_LOG_LEGAL
     */
    public static final int RESET_LOG_LEGAL_VALUE = 24;

    /**
     * The value of the '<em><b>ResetDueDates</b></em>' literal. <br>
     *
     * @see #RESET_DUE_DATES
     */
    public static final int RESET_DUE_DATES_VALUE = 25;
    /**
     * The value of the '<em><b>ResetLogs</b></em>' literal. <br>
     *
     * @see #RESET_LOGS
     */
    public static final int RESET_LOGS_VALUE = 26;
    /**
     * The value of the '<em><b>ReadLogDueDates</b></em>' literal. <br>
     *
     * @see #READ_LOG_DUE_DATES
     */
    public static final int READ_LOG_DUE_DATES_VALUE = 27;
    /**
     * The value of the '<em><b>ResetAlarms</b></em>' literal. <br>
     *
     * @see #RESET_ALARMS
     */
    public static final int RESET_ALARMS_VALUE = 29;

    /**
     * The value of the '<em><b>SyncDate</b></em>' literal. <br>
     *
     * @see #SYNC_DATE
     */
    public static final int SYNC_DATE_VALUE = 30;
    /**
     * The value of the '<em><b>ReadErrorStatistic</b></em>' literal. <br>
     *
     * @see #READ_ERROR_STATISTIC
     */
    public static final int READ_ERROR_STATISTIC_VALUE = 31;

    /**
     * The value of the '<em><b>Trigger Lorawan Join</b></em>' literal. <br>
     *
     * @see #TRIGGER_LORAWAN_JOIN
     */
    public static final int TRIGGER_LORAWAN_JOIN_VALUE = 32;
    /**
     * The value of the '<em><b>ReadSecurityLog</b></em>' literal. <br>
     *
     * @see #READ_SECURITY_LOG
     */
    public static final int READ_SECURITY_LOG_VALUE = 33;

    /**
     * Search order for get(String) and getByName, in declaration order, assigned once in the
     * static block below.
     */
    private static final EnumDeviceOperation[] VALUES_ARRAY;
    private final int value;
    private final String name;
    private final String literal;

    /**
     * Returns the enumeration literal for <em>literal</em>.<br>
     *
     * @param literal the given literal, may be null
     * @return the matching enumeration literal,
     * null if there no such match
     */
    public static EnumDeviceOperation get(final String literal) {
        // The literal is the camel-case form, e.g. "ResetLogError". For TRIGGER_LORAWAN_JOIN it is
        // "Trigger Lorawan Join" with spaces, so "TriggerLorawanJoin" finds nothing. Only an
        // exact, case-sensitive match returns a constant. Anything else, null included, gives
        // null.
        for (int i = 0; i < EnumDeviceOperation.VALUES_ARRAY.length; ++i) {
            EnumDeviceOperation result = EnumDeviceOperation.VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the value for the '<em><b>value</b></em>' field. <br>
     *
     * @param value the given number
     * @return the matching enumeration literal,
     * null if there no such match
     */
    public static EnumDeviceOperation get(final int value) {
        // Values have a gap: 28 is unused, so get(28) returns null, as do negatives and anything
        // above 33. Because of the gap, a value cannot serve as an index into VALUES from
        // RESET_ALARMS on. VALUES.get(28) is RESET_ALARMS with value 29, and VALUES has 33
        // entries, so value 33 is past its end.
        switch (value) {
            case START_RADIO_INSTALLATION_TELEGRAM_VALUE:
                return START_RADIO_INSTALLATION_TELEGRAM;
            case START_DEVICE_READOUT_VALUE:
                return START_DEVICE_READOUT;
            case RESET_OPERATING_TIME_VALUE:
                return RESET_OPERATING_TIME;
            case RESET_LOG_ERROR_VALUE:
                return RESET_LOG_ERROR;
            case RESET_ERROR_TIME_VALUE:
                return RESET_ERROR_TIME;
            case RESET_COUNTERS_AND_LOGS_VALUE:
                return RESET_COUNTERS_AND_LOGS;
            case RESET_EDL21_VALUE_VALUE:
                return RESET_EDL21_VALUE;
            case READ_LOGS_VALUE:
                return READ_LOGS;
            case READ_LOG_ERROR_VALUE:
                return READ_LOG_ERROR;
            case READ_LOG_PERIODICAL_VALUE:
                return READ_LOG_PERIODICAL;
            case READ_LOG_1_VALUE:
                return READ_LOG_1;
            case READ_LOG_2_VALUE:
                return READ_LOG_2;
            case READ_LOG_3_VALUE:
                return READ_LOG_3;
            case READ_LOG_4_VALUE:
                return READ_LOG_4;
            case READ_LOG_LEGAL_VALUE:
                return READ_LOG_LEGAL;
            case START_TESTMODE_VOLUME_VALUE:
                return START_TESTMODE_VOLUME;
            case STOP_TESTMODE_VOLUME_VALUE:
                return STOP_TESTMODE_VOLUME;
            case START_TESTMODE_ENERGY_VALUE:
                return START_TESTMODE_ENERGY;
            case STOP_TESTMODE_ENERGY_VALUE:
                return STOP_TESTMODE_ENERGY;
            case RESET_LOG_PERIODICAL_VALUE:
                return RESET_LOG_PERIODICAL;
            case RESET_LOG_1_VALUE:
                return RESET_LOG_1;
            case RESET_LOG_2_VALUE:
                return RESET_LOG_2;
            case RESET_LOG_3_VALUE:
                return RESET_LOG_3;
            case RESET_LOG_4_VALUE:
                return RESET_LOG_4;
            case RESET_LOG_LEGAL_VALUE:
                return RESET_LOG_LEGAL;
            case RESET_DUE_DATES_VALUE:
                return RESET_DUE_DATES;
            case RESET_LOGS_VALUE:
                return RESET_LOGS;
            case READ_LOG_DUE_DATES_VALUE:
                return READ_LOG_DUE_DATES;
            // RESET_ALARMS follows READ_LOG_DUE_DATES (27) but has value 29, not 28.
            case RESET_ALARMS_VALUE:
                return RESET_ALARMS;
            case SYNC_DATE_VALUE:
                return SYNC_DATE;
            case READ_ERROR_STATISTIC_VALUE:
                return READ_ERROR_STATISTIC;
            // This literal contains spaces, unlike all the others, and get(String) must be given
            // it in exactly this form.
            case TRIGGER_LORAWAN_JOIN_VALUE:
                return TRIGGER_LORAWAN_JOIN;
            case READ_SECURITY_LOG_VALUE:
                return READ_SECURITY_LOG;
            default:
                return null;
        }
    }

    /**
     * Returns the enumeration literal for <em>name</em>.
     *
     * @param name the given literal, may be null
     * @return the matching enumeration literal,
     * null if there no such match
     */
    public static EnumDeviceOperation getByName(final String name) {
        // The name is the upper-case form equal to the constant name. getByName therefore accepts
        // what valueOf accepts, but returns null instead of throwing IllegalArgumentException.
        for (int i = 0; i < EnumDeviceOperation.VALUES_ARRAY.length; ++i) {
            EnumDeviceOperation result = EnumDeviceOperation.VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }


    /**
     * The value must equal the matching _VALUE constant and its case in get(int), so that
     * get(c.getValue()) returns c. A duplicate case label fails to compile, but a duplicate or
     * mismatched constructor value does not.
     */
    EnumDeviceOperation(final int value, final String name, final String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }


    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public final String getName() {
        return this.name;
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public final String getLiteral() {
        return this.literal;
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    public final String toString() {
        // get(String) matches against this result, so it must stay the literal and not the name.
        return this.literal;
    }

    static {
        // A new operation needs four edits to stay consistent: the constant, its _VALUE constant,
        // a case in get(int), and an entry here. Leaving out this entry makes get(String) and
        // getByName return null for it, while get(int) still finds it.
        VALUES_ARRAY = new EnumDeviceOperation[]{
                START_RADIO_INSTALLATION_TELEGRAM,
                START_DEVICE_READOUT,
                RESET_OPERATING_TIME,
                RESET_LOG_ERROR,
                RESET_ERROR_TIME,
                RESET_COUNTERS_AND_LOGS,
                RESET_EDL21_VALUE,
                READ_LOGS,
                READ_LOG_ERROR,
                READ_LOG_PERIODICAL,
                READ_LOG_1,
                READ_LOG_2,
                READ_LOG_3,
                READ_LOG_4,
                READ_LOG_LEGAL,
                START_TESTMODE_VOLUME,
                STOP_TESTMODE_VOLUME,
                START_TESTMODE_ENERGY,
                STOP_TESTMODE_ENERGY,
                RESET_LOG_PERIODICAL,
                RESET_LOG_1,
                RESET_LOG_2,
                RESET_LOG_3,
                RESET_LOG_4,
                RESET_LOG_LEGAL,
                RESET_DUE_DATES,
                RESET_LOGS,
                READ_LOG_DUE_DATES,
                RESET_ALARMS,
                SYNC_DATE,
                READ_ERROR_STATISTIC,
                TRIGGER_LORAWAN_JOIN,
                READ_SECURITY_LOG,
        };
        // Read-only view backed by VALUES_ARRAY. Its order matches declaration order, and the
        // array is not written after this point.
        VALUES =
                Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    }


}
