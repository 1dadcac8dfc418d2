package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation;

import java.util.ArrayList;
import java.util.List;

/**
 * The device operation enumeration with all additional operations offered
 * by the device interface in advanced edition.
 */
public enum EnumDeviceOperation
{

    // session operations
    /** Initialize */
    INITIALIZE(true),
    /** Check for same device */
    CHECK_FOR_SAME_DEVICE(true),
    /** Check for same device type */
    CHECK_FOR_SAME_TYPE(true),
    /** Login */
    LOGIN(true),
    /** Read measurement */
    READ_MEASUREMENT(true),
    /** Read configuration */
    READ_CONFIGURATION(true),
    /** Read debug information */
    READ_DEBUG_INFORMATION(true),
    /** Reset alarms */
    RESET_ALARMS,
    /** Write configuration */
    WRITE_CONFIGURATION(true),
    /** Shutdown */
    SHUTDOWN(true),

    // additional operations
    /** Synchronize date */
    SYNC_DATE,
    /** Start radio installation telegram */
    START_RADIO_INSTALLATION_TELEGRAM,
    /** Start device readout */
    START_DEVICE_READOUT,
    /** Reset operating time */
    RESET_OPERATING_TIME,
    /** Reset log error */
    RESET_LOG_ERROR,
    /** Reset error time */
    RESET_ERROR_TIME,
    /** Reset counters and logs */
    RESET_COUNTERS_AND_LOGS,
    /** Reset EDL21 value */
    RESET_EDL21_VALUE,
    /** Read logs */
    READ_LOGS,
    /** Read error logs */
    READ_LOG_ERROR,
    /** Read error statistic */
    READ_ERROR_STATISTIC,
    /** Read PERIODICAL log */
    READ_LOG_PERIODICAL,
    /** Read LOG1 */
    READ_LOG_1,
    /** Read LOG2 */
    READ_LOG_2,
    /** Read LOG3 */
    READ_LOG_3,
    /** Read LOG4 */
    READ_LOG_4,
    /** Read LEGAL log */
    READ_LOG_LEGAL,
    /** Start test mode for volume */
    START_TESTMODE_VOLUME,
    /** Stop test mode for volume */
    STOP_TESTMODE_VOLUME,
    /** Start test mode for energy */
    START_TESTMODE_ENERGY,
    /** Reset PERIODICAL log */
    RESET_LOG_PERIODICAL,
    /** Reset LOG1 */
    RESET_LOG_1,
    /** Reset LOG2 */
    RESET_LOG_2,
    /** Reset LOG3 */
    RESET_LOG_3,
    /** Reset LOG4 */
    RESET_LOG_4,
    /** Reset LEGAL log */
    RESET_LOG_LEGAL,
    /** Reset due dates */
    RESET_DUE_DATES,
    /** Reset all logs */
    RESET_LOGS,
    /** Read log due dates */
    READ_LOG_DUE_DATES,
    /** Reset log due dates */
    RESET_LOG_DUE_DATES,
    /** Trigger LoRaWAN join */
    TRIGGER_LORAWAN_JOIN,
    /** Read security log */
    READ_SECURITY_LOG;

    /**
     * True only for constants declared with (true), which are the session operations except
     * RESET_ALARMS. All other constants use the no-argument constructor and are false.
     */
    private final boolean defaultOperation;

    private EnumDeviceOperation()
    {
        this.defaultOperation = false;
    }

    private EnumDeviceOperation(boolean defaultOperation)
    {
        this.defaultOperation = defaultOperation;
    }

    /**
     * Loops over all constants, so the result is the same whichever constant it is called on. It
     * holds the nine default operations in declaration order.
     */
    public final List<EnumDeviceOperation> getDefaultOperations()
    {
        // The capacity of 20 is only the initial size; the list grows if more operations qualify.
        final List<EnumDeviceOperation> result = new ArrayList<EnumDeviceOperation>(20);
        for (final EnumDeviceOperation operation : EnumDeviceOperation.values())
        {
            if (operation.isDefaultOperation())
                result.add(operation);
        }
        return result;
    }

    /**
     * Complement of getDefaultOperations: every constant lands in exactly one of the two lists, in
     * declaration order.
     */
    public final List<EnumDeviceOperation> getSpecificOperations()
    {
        final List<EnumDeviceOperation> result = new ArrayList<EnumDeviceOperation>(20);
        for (final EnumDeviceOperation operation : EnumDeviceOperation.values())
        {
            if (!operation.isDefaultOperation())
                result.add(operation);
        }
        return result;
    }

    public final boolean isDefaultOperation()
    {
        return defaultOperation;
    }
}
