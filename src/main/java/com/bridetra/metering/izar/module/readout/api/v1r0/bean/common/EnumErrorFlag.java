package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

/**
 * The Enum EnumErrorFlag.
 */
public enum EnumErrorFlag {

    /** The leakage. */
    LEAKAGE,

    /** The history leakage. */
    LEAKAGE_HIST(true),

    /** The manipulation. */
    MANIPULATION,

    /** The history manipulation. */
    MANIPULATION_HIST(true),

    /** The unclipped. */
    UNCLIPPED,

    /** The history unclipped. */
    UNCLIPPED_HIST(true),

    /** The blocked. */
    BLOCKED,

    /** The history blocked. */
    BLOCKED_HIST(true),

    /** The underflow. */
    UNDERFLOW,

    /** The history underflow. */
    UNDERFLOW_HIST(true),

    /** The overflow. */
    OVERFLOW,

    /** The history overflow. */
    OVERFLOW_HIST(true),

    /** The backflow. */
    BACKFLOW,

    /** The history backflow. */
    BACKFLOW_HIST(true),

    /** The minor sw. */
    MINOR_SW,

    /** The hist minor sw. */
    MINOR_SW_HIST(true),

    /** The main sw. */
    MAIN_SW,

    /** The hist main sw. */
    MAIN_SW_HIST(true),

    /** The minor hw. */
    MINOR_HW,

    /** The hist minor hw. */
    MINOR_HW_HIST(true),

    /** The main hw. */
    MAIN_HW,

    /** The hist main hw. */
    MAIN_HW_HIST(true),

    /** The temperature sensor. */
    TEMP_SENSOR,

    /** The hist temperature sensor. */
    TEMP_SENSOR_HIST(true),

    /** The communication. */
    COMMUNICATION,

    /** The hist communication. */
    COMMUNICATION_HIST(true),

    /** The battery. */
    BATTERY,

    /** The hist battery. */
    BATTERY_HIST(true),

    /** The application error. */
    APPLICATION_ERROR,

    /** The unknown. */
    UNKNOWN,

    /** No alarm. */
    NO_ALARM;

    /**
     * Returns the fitting enumeration for the passed string, ignoring case. <br>
     * <br>
     * UNKNOWN is returned if there is no fitting enumeration for the passed string.
     *
     * @param value the string value
     * @return the enumeration having same name as the string or UNKNOWN if there is no fitting
     *         enumeration.
     */
    public static EnumErrorFlag getFromCode(final String value) {

        // Linear scan of all constants, case-insensitive. Null or unknown text gives UNKNOWN,
        // which cannot be told apart from a real UNKNOWN flag.
        for (final EnumErrorFlag errorFlag : values()) {

            if (errorFlag.name().equalsIgnoreCase(value)) {

                return errorFlag;
            }
        }

        return UNKNOWN;
    }

    /** Flag whether it is an historic error or not. */
    private final boolean historic;

    /**
     * Instantiates a new enum instance
     */
    private EnumErrorFlag() {
        // Current errors, APPLICATION_ERROR, UNKNOWN and NO_ALARM are all non-historic.
        this.historic = false;
    }

    /**
     * Instantiates a new enum instance
     * 
     * @param flag Flag whether it is an historic error or not
     */
    private EnumErrorFlag(final boolean flag) {
        this.historic = flag;
    }

    /**
     * Return the flag whether the instance is historic or not.
     * 
     * @return true: historic enumeration false: current error
     */
    public final boolean isHistoric() {

        return historic;
    }
}
