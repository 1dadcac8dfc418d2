package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Klasse enum Selection of DIB/VIB combinations used for Kamstrup devices.
 */
@SuppressWarnings({ "squid:S1142", "squid:S00115" })
public enum KamstrupDibVibCombination implements IDibVib {
    /**
     * Information codes.
     */
    INFO_CODES(DibVibCombination.INFO_CODES),

    /**
     * V1.
     */
    VOLUME_V1(DibVibCombination.VOLUME),

    /**
     * V1 reverse.
     */
    V1_REVERSE(DibVibCombination.REVERSE_VOLUME),

    /**
     * V1 month target.
     */
    TARGET_V1_MONTH(DibVibCombination.DUE_DATE_VOLUME, DueDateInterval.MONTHLY),

    /**
     * V1 year target.
     */
    TARGET_V1_YEAR(DibVibCombination.DUE_DATE_VOLUME, DueDateInterval.YEARLY),

    /**
     * Target date.
     */
    TARGET_DATE(DibVibCombination.DUE_DATE_DATE),

    /**
     * Maximum flow last year
     */
    MAX_FLOW_YEAR(DibVibCombination.MAX_FLOW, DueDateInterval.YEARLY),

    /**
     * Maximum flow last month
     */
    MAX_FLOW_MONTH(DibVibCombination.MAX_FLOW, DueDateInterval.MONTHLY),

    /**
     * Maximum flow last day
     */
    MAX_FLOW_DAY(DibVibCombination.MAX_FLOW, DueDateInterval.DAILY),

    /**
     * Minimum flow last month
     */
    MIN_FLOW_MONTH(DibVibCombination.MIN_FLOW, DueDateInterval.MONTHLY),

    /**
     * Minimum flow last day
     */
    MIN_FLOW_DAY(DibVibCombination.MIN_FLOW, DueDateInterval.DAILY),

    /**
     * Device date and time
     */
    DATE_AND_TIME(DibVibCombination.DATE_AND_TIME),

    /**
     * Battery days left
     */
    BATTERY_DAYS_LEFT(DibVibCombination.BATTERY_DAYS_LEFT),

    /**
     * Minimum temperature of water last day
     */
    MIN_T_WATER_DAY(DibVibCombination.MIN_TEMP_WATER, DueDateInterval.DAILY),

    /**
     * Minimum temperature of water last month
     */
    MIN_T_WATER_MONTH(DibVibCombination.MIN_TEMP_WATER, DueDateInterval.MONTHLY),

    /**
     * Minimum temperature of water last year
     */
    MIN_TEMP_WATER_YEAR(DibVibCombination.MIN_TEMP_WATER, DueDateInterval.YEARLY),

    /**
     * Maximum temperature of water last month
     */
    MAX_TEMP_WATER_MONTH(DibVibCombination.MAX_TEMP_WATER, DueDateInterval.MONTHLY),

    /**
     * Minimum temperature of ambient last day
     */
    MIN_TEMP_AMBIENT_DAY(DibVibCombination.MIN_TEMP_AMBIENT, DueDateInterval.DAILY),

    /**
     * Minimum temperature of ambient last month
     */
    MIN_TEMP_AMBIENT_MONTH(DibVibCombination.MIN_TEMP_AMBIENT, DueDateInterval.MONTHLY),

    /**
     * Maximum temperature of ambient last month
     */
    MAX_TEMP_AMBIENT_MONTH(DibVibCombination.MAX_TEMP_AMBIENT, DueDateInterval.MONTHLY),

    /**
     * Minimum temperature of ambient last year
     */
    MIN_TEMP_AMBIENT_YEAR(DibVibCombination.MIN_TEMP_AMBIENT, DueDateInterval.YEARLY),

    /**
     * Average temperature of water last day
     */
    AVERAGE_TEMPERATURE_WATER_DAY(DibVibCombination.AVERAGE_TEMP_WATER, DueDateInterval.DAILY),

    /**
     * Average temperature of ambient last day
     */
    AVERAGE_TEMPERATURE_AMBIENT_DAY(DibVibCombination.AVERAGE_TEMP_AMBIENT, DueDateInterval.DAILY),

    /**
     * Heat energy
     */
    HEAT_ENERGY(DibVibCombination.ENERGY),

	/**
	 * Heat energy
	 * for MC_402
	 */
	HEAT_ENERGY_MC402(DibVibCombination.ENERGY_MC402),
	
    /**
     * Manufacturer specific DER data size: Reserved / Not implemented
     */
    HEAT_MANUFACTURER_SPECIFIC_DER_DATA_SIZE_NOT_IMPLEMENTED(DibVibCombination.MANUFACTURER_SPECIFIC_DER_DATA_SIZE_NOT_IMPLEMENTED),

    /**
     * Manufacturer specific Data: Error code treated as reserved
     */
    HEAT_MANUFACTURER_SPECIFIC_DATA_ERROR_CODE_RESERVED(DibVibCombination.MANUFACTURER_SPECIFIC_DATA_ERROR_CODE_RESERVED),

    /**
     * Volume 10 * l
     */
    HEAT_VOLUME_10L(DibVibCombination.VOLUME_10L),

    /**
     * Volume flow
     */
    HEAT_VOLUME_FLOW(DibVibCombination.VOLUME_FLOW),

    /**
     * Flow temperature
     */
    HEAT_FLOW_TEMPERATURE(DibVibCombination.FLOW_TEMPERATURE),

    /**
     * Return temperature
     */
    HEAT_RETURN_TEMPERATURE(DibVibCombination.RETURN_TEMPERATURE),

    /**
     * Info code combination
     */
    HEAT_INFO_CODE(DibVibCombination.HEAT_INFO_CODE),

    /**
     * Device temperature difference
     */
    HEAT_TEMPERATURE_DIFFERENCE(DibVibCombination.TEMPERATURE_DIFFERENCE),

    /**
     * Device power
     */
    HEAT_POWER(DibVibCombination.POWER),

    /**
     * V1 sub 1
     */
    VOLUME_SUBUNIT1_MC602(DibVibCombination.VOLUME_SUBUNIT1_MC602),

    /**
     * V1 sub 2
     */
    VOLUME_SUBUNIT2_MC602(DibVibCombination.VOLUME_SUBUNIT2_MC602),

    /**
     * V1 subunit 1
     */
    VOLUME_SUBUNIT1_MC402(DibVibCombination.VOLUME_SUBUNIT1_MC402),

    /**
     * V1 subunit 2
     */
    VOLUME_SUBUNIT2_MC402(DibVibCombination.VOLUME_SUBUNIT2_MC402),

    /**
     * Due date Volume
     */
    DUE_DATE_VOLUME_MC602(DibVibCombination.DUE_DATE_VOLUME_MC602),

    /**
     * Due date Volume sub unit1
     */
    DUE_DATE_VOLUME_SUBUNIT1_MC602(DibVibCombination.DUE_DATE_VOLUME_SUBUNIT1_MC602),

    /**
     * Due date Volume sub unit2
     */
    DUE_DATE_VOLUME_SUBUNIT2_MC602(DibVibCombination.DUE_DATE_VOLUME_SUBUNIT2_MC602),

    /**
     * V1 due date
     */
    DUE_DATE_VOLUME_SUBUNIT1_MC402(DibVibCombination.DUE_DATE_VOLUME_SUBUNIT1_MC402),

    /**
     * V1 due date sub 2
     */
    DUE_DATE_VOLUME_SUBUNIT2_MC402(DibVibCombination.DUE_DATE_VOLUME_SUBUNIT2_MC402),

    /**
     * Due date Energy
     */
    DUE_DATE_ENERGY(DibVibCombination.DUE_DATE_ENERGY),

	/**
	 * Due Date Energy for MC_402
	 */
	DUE_DATE_ENERGY_MC402(DibVibCombination.DUE_DATE_ENERGY_MC402),
	
    /**
	 * Due Date Power Max for MC_402
	 */
    DUE_DATE2_POWER_MAX_MC402(DibVibCombination.DUE_DATE2_POWER_MAX_MC402),
    
	/**
     * Data error code
     */
    H_C_A_DATA_ERROR_CODE(DibVibCombination.H_C_A_DATA_ERROR_CODE),

    /**
     * Data error code treated as reserved
     */
    H_C_A_DATA_ERROR_CODE_RESERVED(DibVibCombination.H_C_A_DATA_ERROR_CODE_RESERVED),

    /**
     * Error flags
     */
    ERRORFLAGS(DibVibCombination.ERROR_FLAGS),

    /**
     * Date
     */
    DATE(DibVibCombination.DATE),

    /**
     * Extended identification Data error code
     */
    EXTENDED_IDENTIFICATION_DATA_ERROR_CODE(DibVibCombination.EXTENDED_IDENTIFICATION_DATA_ERROR_CODE),
    
    ;

    // Several constants share one DIB/VIB combination and differ only by due-date interval, for
    // example MAX_FLOW for YEARLY, MONTHLY and DAILY. The interval is what tells their time points
    // apart.
    private static final Logger LOGGER = LoggerFactory.getLogger(KamstrupDibVibCombination.class);

    private final DibVibCombination combination;
    // Not final, and left null by the one-argument constructor. A null interval means the constant
    // has no due date.
    private DueDateInterval dueDateInterval;

    KamstrupDibVibCombination(final DibVibCombination comb) {
        combination = comb;
    }

    // Delegates first so the combination is set, then adds the interval that getDueDatePoint
    // relies on.
    KamstrupDibVibCombination(DibVibCombination comb, DueDateInterval dueDateInterval) {
        this(comb);
        this.dueDateInterval = dueDateInterval;
    }

    /**
     * Gets semantic value
     * @return {@link SemanticValueMBus} value
     */
    public final SemanticValueMBus getSemanticValue() {
        return combination.getSemanticValue();
    }

    /**
     * Gets calendar point in time for due dates
     *
     * @param timeStampMillis timestamp in milliseconds
     * @return {@link DateTimePoint} for provided timestamp
     */
    public final DateTimePoint getDueDatePoint(final long timeStampMillis) {
        // Constants without an interval get no due-date point, so callers must handle null.
        if (dueDateInterval == null) {
            return null;
        }

        // UTC keeps the result independent of the JVM default time zone, and it has no
        // daylight-saving shifts that would make the 24-hour step below miss a calendar day.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(timeStampMillis);
        switch (dueDateInterval) {
        case DAILY:
            // Steps back exactly 86,400,000 ms, which is one calendar day in UTC. For example,
            // 10:15 on the 5th becomes the 4th, then 00:00:00 after truncation. The int product
            // cannot overflow.
            cal.setTimeInMillis(timeStampMillis - (1000 * 60 * 60 * 24));
            break;
        case MONTHLY:
            // Keeps month and year and moves to the 1st. For example, the 17th at 08:30 becomes
            // the 1st at 00:00:00.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
            break;
        case YEARLY:
            // The day is set to 1 before the month changes, and day 1 exists in every month, so
            // moving to the first month cannot roll over. The result is the first day of the same
            // year.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
            cal.set(Calendar.MONTH, cal.getActualMinimum(Calendar.MONTH));
            break;
        default:
            // Reached only by an interval constant other than the three handled above. No point is
            // produced for it.
            return null;
        }
        // Shared by all intervals. DAILY arrives here still carrying the original time of day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // The guard avoids building a formatter when debug output is off. The formatter is set to
        // UTC so the logged text matches the calendar fields.
        if (LOGGER.isDebugEnabled()) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy MMM dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            LOGGER.debug("{}", dateFormat.format(cal.getTime()));
        }
        return new DateTimePoint(cal);
    }

    /**
     * Gets dib.
     * @return dib.
     */
    @Override
    public final byte[] getDib() {
        // Callers get their own copy, so changing it cannot alter the bytes this constant returns
        // later.
        return combination.getDibBytes().clone();
    }

    /**
     * Gets VIB.
     * @return VIB.
     */
    @Override
    public final byte[] getVib() {
        // Returned as a copy for the same reason as the DIB.
        return combination.getVibBytes().clone();
    }
}
