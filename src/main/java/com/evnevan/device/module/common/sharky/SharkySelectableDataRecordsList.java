/*
 * Declares meter-specific selectable data record keys as public static constants, each built by
 * calling SelectableDataRecord.create with a plain name or an existing record, then chaining
 * add(...) with strings, integers or other records, then calling a final create(). Most keys
 * extend records inherited from SelectableDataRecordsList, such as TEMPERATURE, FLOWRATE_MAX,
 * POWER_MAX, DUEDATE_1 and ERRORS, or keys declared earlier here. This forms chains like
 * TEMPERATURE, TEMPERATURE_COLD, TEMPERATURE_COLD_MAX, TEMPERATURE_COLD_MAX_DATE. Static fields
 * initialize in declaration order, so a parent key must sit above every constant built from it.
 */
package com.evnevan.device.module.common.sharky;

import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

/**
 * Extending SelectableDataRecordsList lets the initializers name inherited keys such as
 * TEMPERATURE, DATE, TIME and FLOWRATE without qualification, and those are ready here because a
 * superclass is initialized before its subclass.
 */
public class SharkySelectableDataRecordsList extends SelectableDataRecordsList {

    /**
     * Private, so the class acts only as a holder of constants and cannot be instantiated from
     * outside.
     */
    private SharkySelectableDataRecordsList() {
    }

    /**
     * LEAKAGE must stay above LEAKAGE_FLOWRATE, which is built from it, because naming a static
     * field before its declaration is an illegal forward reference.
     */
    public static final SelectableDataRecord LEAKAGE = SelectableDataRecord.create("LEAKAGE");
    /**
     * Uses the two-argument create(name, false) overload, unlike LEAKAGE and GLYCOL_CODE, and must
     * stay above ATTACHED_MODULE_1 and ATTACHED_MODULE_2, which append a number to it.
     */
    public static final SelectableDataRecord ATTACHED_MODULE = SelectableDataRecord.create("ATTACHED_MODULE", false);
    public static final SelectableDataRecord GLYCOL_CODE = SelectableDataRecord.create("GLYCOL_CODE");

    /**
     * Each temperature key adds one segment to its parent, so TEMPERATURE_MAX_DATE is TEMPERATURE,
     * then MAX, then DATE, and every MAX key gets DATE and TIME companions built from it.
     */
    public static final SelectableDataRecord TEMPERATURE_MAX = SelectableDataRecord.create(TEMPERATURE).add("MAX").create();
    public static final SelectableDataRecord TEMPERATURE_MAX_DATE =
        SelectableDataRecord.create(TEMPERATURE_MAX).add(DATE).create();

    public static final SelectableDataRecord TEMPERATURE_MAX_TIME =
        SelectableDataRecord.create(TEMPERATURE_MAX).add(TIME).create();

    public static final SelectableDataRecord TEMPERATURE_BOTH = SelectableDataRecord.create(TEMPERATURE).add("BOTH").create();

    public static final SelectableDataRecord TEMPERATURE_COLD = SelectableDataRecord.create(TEMPERATURE).add("COLD").create();

    public static final SelectableDataRecord TEMPERATURE_COLD_AVERAGE =
        SelectableDataRecord.create(TEMPERATURE_COLD).add("AVERAGE").create();
    public static final SelectableDataRecord TEMPERATURE_COLD_MAX =
        SelectableDataRecord.create(TEMPERATURE_COLD).add("MAX").create();

    public static final SelectableDataRecord TEMPERATURE_COLD_MAX_DATE =
        SelectableDataRecord.create(TEMPERATURE_COLD_MAX).add(DATE).create();

    public static final SelectableDataRecord TEMPERATURE_COLD_MAX_TIME =
        SelectableDataRecord.create(TEMPERATURE_COLD_MAX).add(TIME).create();

    public static final SelectableDataRecord TEMPERATURE_HOT = SelectableDataRecord.create(TEMPERATURE).add("HOT").create();

    public static final SelectableDataRecord TEMPERATURE_HOT_AVERAGE =
        SelectableDataRecord.create(TEMPERATURE_HOT).add("AVERAGE").create();
    public static final SelectableDataRecord TEMPERATURE_HOT_MAX =
        SelectableDataRecord.create(TEMPERATURE_HOT).add("MAX").create();

    /**
     * Unlike the cold and difference branches, these two append MAX to TEMPERATURE_HOT again
     * instead of building on TEMPERATURE_HOT_MAX, so a change to TEMPERATURE_HOT_MAX does not
     * carry over to them.
     */
    public static final SelectableDataRecord TEMPERATURE_HOT_MAX_DATE =
        SelectableDataRecord.create(TEMPERATURE_HOT).add("MAX").add(DATE).create();

    public static final SelectableDataRecord TEMPERATURE_HOT_MAX_TIME =
        SelectableDataRecord.create(TEMPERATURE_HOT).add("MAX").add(TIME).create();

    public static final SelectableDataRecord TEMPERATURE_DIFFERENCE =
        SelectableDataRecord.create(TEMPERATURE).add("DIFFERENCE").create();

    public static final SelectableDataRecord TEMPERATURE_DIFFERENCE_AVERAGE =
        SelectableDataRecord.create(TEMPERATURE_DIFFERENCE).add("AVERAGE").create();

    public static final SelectableDataRecord TEMPERATURE_DIFFERENCE_MAX =
        SelectableDataRecord.create(TEMPERATURE_DIFFERENCE).add("MAX").create();

    public static final SelectableDataRecord TEMPERATURE_DIFFERENCE_MAX_DATE =
        SelectableDataRecord.create(TEMPERATURE_DIFFERENCE_MAX).add(DATE).create();

    public static final SelectableDataRecord TEMPERATURE_DIFFERENCE_MAX_TIME =
        SelectableDataRecord.create(TEMPERATURE_DIFFERENCE_MAX).add(TIME).create();

    public static final SelectableDataRecord TEMPERATURE_RETURN =
        SelectableDataRecord.create(TEMPERATURE).add("RETURN").create();
    public static final SelectableDataRecord TEMPERATURE_OVERLOADTIME =
        SelectableDataRecord.create(TEMPERATURE).add("OVERLOADTIME").create();

    /**
     * Two numbered primary-address keys are formed by appending the integers 1 and 2 to the
     * inherited ADDRESS_MBUS_PRIMARY record.
     */
    public static final SelectableDataRecord ADDRESS_MBUS_PRIMARY_1 =
        SelectableDataRecord.create(ADDRESS_MBUS_PRIMARY).add(1).create();
    public static final SelectableDataRecord ADDRESS_MBUS_PRIMARY_2 =
        SelectableDataRecord.create(ADDRESS_MBUS_PRIMARY).add(2).create();

    public static final SelectableDataRecord PULSEOUT_1_CONFIGURATION =
        SelectableDataRecord.create(PULSEOUT_1).add("CONFIGURATION").create();
    public static final SelectableDataRecord PULSEOUT_2_CONFIGURATION =
        SelectableDataRecord.create(PULSEOUT_2).add("CONFIGURATION").create();
    /**
     * Outputs 3 and 4 start from PULSEOUT and append the number as its own segment, while outputs
     * 1 and 2 above start from the inherited PULSEOUT_1 and PULSEOUT_2 records.
     */
    public static final SelectableDataRecord PULSEOUT_3_CONFIGURATION =
        SelectableDataRecord.create(PULSEOUT).add(3).add("CONFIGURATION").create();
    public static final SelectableDataRecord PULSEOUT_4_CONFIGURATION =
        SelectableDataRecord.create(PULSEOUT).add(4).add("CONFIGURATION").create();

    public static final SelectableDataRecord ATTACHED_MODULE_1 =
        SelectableDataRecord.create(ATTACHED_MODULE).add(1).create();
    public static final SelectableDataRecord ATTACHED_MODULE_2 =
        SelectableDataRecord.create(ATTACHED_MODULE).add(2).create();

    /**
     * The tariff enable keys extend the inherited TARIFF_1 to TARIFF_4 records. The ENERGY_ prefix
     * appears only in the constant names, never as an added segment.
     */
    public static final SelectableDataRecord ENERGY_TARIFF_1_ENABLED =
        SelectableDataRecord.create(TARIFF_1).add("ENABLED").create();

    public static final SelectableDataRecord ENERGY_TARIFF_2_ENABLED =
        SelectableDataRecord.create(TARIFF_2).add("ENABLED").create();
    public static final SelectableDataRecord ENERGY_TARIFF_3_ENABLED =
        SelectableDataRecord.create(TARIFF_3).add("ENABLED").create();
    public static final SelectableDataRecord ENERGY_TARIFF_4_ENABLED =
        SelectableDataRecord.create(TARIFF_4).add("ENABLED").create();

    /**
     * Input 0 is formed from PULSEIN plus the integer 0, whereas every input 1 and 2 key below
     * builds on the inherited PULSEIN_1 or PULSEIN_2.
     */
    public static final SelectableDataRecord PULSEIN_0_PULSEWEIGHT =
        SelectableDataRecord.create(PULSEIN).add(0).add("PULSEWEIGHT").create();

    public static final SelectableDataRecord PULSEIN_1_OR_LEAK_MODUL =
        SelectableDataRecord.create(PULSEIN_1).add("OR_LEAK_MODUL").create();
    public static final SelectableDataRecord PULSEIN_2_OR_LEAK_MODUL =
        SelectableDataRecord.create(PULSEIN_2).add("OR_LEAK_MODUL").create();

    public static final SelectableDataRecord PULSEIN_1_PPI = SelectableDataRecord.create(PULSEIN_1).add("PPI").create();
    public static final SelectableDataRecord PULSEIN_2_PPI = SelectableDataRecord.create(PULSEIN_2).add("PPI").create();

    public static final SelectableDataRecord PULSEIN_1_LOW = SelectableDataRecord.create(PULSEIN_1).add("LOW").create();
    public static final SelectableDataRecord PULSEIN_1_HIGH = SelectableDataRecord.create(PULSEIN_1).add("HIGH").create();

    public static final SelectableDataRecord PULSEIN_2_LOW = SelectableDataRecord.create(PULSEIN_2).add("LOW").create();
    public static final SelectableDataRecord PULSEIN_2_HIGH = SelectableDataRecord.create(PULSEIN_2).add("HIGH").create();

    /**
     * The qualified SelectableDataRecordsList.FLOWRATE names the inherited constant.
     * LEAK_FLOWRATE_AT_LEAK is then built from LEAKAGE_FLOWRATE, so it must remain below it.
     */
    public static final SelectableDataRecord LEAKAGE_FLOWRATE =
        SelectableDataRecord.create(LEAKAGE).add(SelectableDataRecordsList.FLOWRATE).create();
    public static final SelectableDataRecord LEAK_FLOWRATE_AT_LEAK =
        SelectableDataRecord.create(LEAKAGE_FLOWRATE).add("AT_LEAK").create();

    public static final SelectableDataRecord FLOWRATE_MAX_DATE = SelectableDataRecord.create(FLOWRATE_MAX).add(DATE).create();
    public static final SelectableDataRecord FLOWRATE_MAX_TIME = SelectableDataRecord.create(FLOWRATE_MAX).add(TIME).create();

    /**
     * Appends LOG and then the integers 1 and 2 as three separate segments to FLOWRATE_MAX. The
     * DATE and TIME variants that follow are built from this key.
     */
    public static final SelectableDataRecord FLOWRATE_MAX_LOG_1_2 =
        SelectableDataRecord.create(FLOWRATE_MAX).add("LOG").add(1).add(2).create();

    public static final SelectableDataRecord FLOWRATE_MAX_LOG_1_2_DATE =
        SelectableDataRecord.create(FLOWRATE_MAX_LOG_1_2).add(DATE).create();

    public static final SelectableDataRecord FLOWRATE_MAX_LOG_1_2_TIME =
        SelectableDataRecord.create(FLOWRATE_MAX_LOG_1_2).add(TIME).create();

    public static final SelectableDataRecord FLOWRATE_OVERLOADTIME =
        SelectableDataRecord.create(SelectableDataRecordsList.FLOWRATE).add("OVERLOADTIME").create();

    public static final SelectableDataRecord POWER_MAX_DATE = SelectableDataRecord.create(POWER_MAX).add(DATE).create();
    public static final SelectableDataRecord POWER_MAX_TIME = SelectableDataRecord.create(POWER_MAX).add(TIME).create();

    /**
     * Mirrors the FLOWRATE_MAX log keys, using POWER_MAX as the root with the same LOG, 1, 2
     * segments and DATE and TIME variants.
     */
    public static final SelectableDataRecord POWER_MAX_LOG_1_2 =
        SelectableDataRecord.create(POWER_MAX).add("LOG").add(1).add(2).create();
    public static final SelectableDataRecord POWER_MAX_LOG_1_2_DATE =
        SelectableDataRecord.create(POWER_MAX_LOG_1_2).add(DATE).create();
    public static final SelectableDataRecord POWER_MAX_LOG_1_2_TIME =
        SelectableDataRecord.create(POWER_MAX_LOG_1_2).add(TIME).create();

    // Due dates
    public static final SelectableDataRecord DUEDATE_1_ENERGY_TARIFF_1 = SelectableDataRecord.create(DUEDATE_1).add(TARIFF_1).create();
    public static final SelectableDataRecord DUEDATE_1_ENERGY_TARIFF_2 = SelectableDataRecord.create(DUEDATE_1).add(TARIFF_2).create();

    /**
     * Each due-date key appends a whole record to a due-date root, for example DUEDATE_1 followed
     * by TARIFF_1. This pattern covers the current and PREVIOUS roots for due dates 1 and 2.
     */
    public static final SelectableDataRecord DUEDATE_1_PREVIOUS_ENERGY_TARIFF_1 =
        SelectableDataRecord.create(DUEDATE_1_PREVIOUS).add(TARIFF_1).create();
    public static final SelectableDataRecord DUEDATE_1_PREVIOUS_ENERGY_TARIFF_2 =
        SelectableDataRecord.create(DUEDATE_1_PREVIOUS).add(TARIFF_2).create();

    public static final SelectableDataRecord DUEDATE_2_ENERGY_TARIFF_1 = SelectableDataRecord.create(DUEDATE_2).add(TARIFF_1).create();
    public static final SelectableDataRecord DUEDATE_2_ENERGY_TARIFF_2 = SelectableDataRecord.create(DUEDATE_2).add(TARIFF_2).create();

    public static final SelectableDataRecord DUEDATE_2_PREVIOUS_ENERGY_TARIFF_1 =
        SelectableDataRecord.create(DUEDATE_2_PREVIOUS).add(TARIFF_1).create();
    public static final SelectableDataRecord DUEDATE_2_PREVIOUS_ENERGY_TARIFF_2 =
        SelectableDataRecord.create(DUEDATE_2_PREVIOUS).add(TARIFF_2).create();

    /**
     * Pulse-input due-date keys repeat that pattern with PULSEIN_1 and PULSEIN_2 as the appended
     * record, again for both current and PREVIOUS roots.
     */
    public static final SelectableDataRecord DUEDATE_1_PULSEIN_1 = SelectableDataRecord.create(DUEDATE_1).add(PULSEIN_1).create();
    public static final SelectableDataRecord DUEDATE_1_PULSEIN_2 = SelectableDataRecord.create(DUEDATE_1).add(PULSEIN_2).create();
    public static final SelectableDataRecord DUEDATE_1_PREVIOUS_PULSEIN_1 =
        SelectableDataRecord.create(DUEDATE_1_PREVIOUS).add(PULSEIN_1).create();
    public static final SelectableDataRecord DUEDATE_1_PREVIOUS_PULSEIN_2 =
        SelectableDataRecord.create(DUEDATE_1_PREVIOUS).add(PULSEIN_2).create();

    public static final SelectableDataRecord DUEDATE_2_PULSEIN_1 = SelectableDataRecord.create(DUEDATE_2).add(PULSEIN_1).create();
    public static final SelectableDataRecord DUEDATE_2_PULSEIN_2 = SelectableDataRecord.create(DUEDATE_2).add(PULSEIN_2).create();
    public static final SelectableDataRecord DUEDATE_2_PREVIOUS_PULSEIN_1 =
        SelectableDataRecord.create(DUEDATE_2_PREVIOUS).add(PULSEIN_1).create();
    public static final SelectableDataRecord DUEDATE_2_PREVIOUS_PULSEIN_2 =
        SelectableDataRecord.create(DUEDATE_2_PREVIOUS).add(PULSEIN_2).create();

    //------------------------------------------------------------------------------------------------------------------
    // Errors
    //------------------------------------------------------------------------------------------------------------------
    public static final SelectableDataRecord ERRORS_ENERGY = SelectableDataRecord.create(ERRORS).add(ENERGY).create();

    /**
     * Error keys append either an inherited record such as ENERGY or VOLUME, or plain strings, to
     * ERRORS.
     */
    public static final SelectableDataRecord ERRORS_VOLUME = SelectableDataRecord.create(ERRORS).add(VOLUME).create();

    public static final SelectableDataRecord ERRORS_L1 = SelectableDataRecord.create(ERRORS).add("L1").create();

    public static final SelectableDataRecord ERRORS_L2 = SelectableDataRecord.create(ERRORS).add("L2").create();

    /**
     * L1 and L2 are added here as two separate segments rather than one combined string.
     */
    public static final SelectableDataRecord ERRORS_L1_L2 = SelectableDataRecord.create(ERRORS).add("L1").add("L2").create();

    // Energy quadrants
    public static final SelectableDataRecord QUADRANT = SelectableDataRecord.create("QUADRANT", false);
    /**
     * QUADRANT, created just above with create(name, false), goes as a record segment between
     * ENERGY and the quadrant number, and must precede these lines for the same
     * initialization-order reason.
     */
    public static final SelectableDataRecord ENERGY_QUADRANT_1 = SelectableDataRecord.create(ENERGY).add(QUADRANT).add(1).create();
    public static final SelectableDataRecord ENERGY_QUADRANT_2 = SelectableDataRecord.create(ENERGY).add(QUADRANT).add(2).create();
    public static final SelectableDataRecord ENERGY_QUADRANT_3 = SelectableDataRecord.create(ENERGY).add(QUADRANT).add(3).create();
    public static final SelectableDataRecord ENERGY_QUADRANT_4 = SelectableDataRecord.create(ENERGY).add(QUADRANT).add(4).create();
    /**
     * The directional variants put FORWARD or REVERSE between ENERGY and QUADRANT, and are defined
     * only for quadrants 1 and 4.
     */
    public static final SelectableDataRecord ENERGY_FORWARD_QUADRANT_1 =
        SelectableDataRecord.create(ENERGY).add("FORWARD").add(QUADRANT).add(1).create();
    public static final SelectableDataRecord ENERGY_FORWARD_QUADRANT_4 =
        SelectableDataRecord.create(ENERGY).add("FORWARD").add(QUADRANT).add(4).create();
    public static final SelectableDataRecord ENERGY_REVERSE_QUADRANT_1 =
        SelectableDataRecord.create(ENERGY).add("REVERSE").add(QUADRANT).add(1).create();
    public static final SelectableDataRecord ENERGY_REVERSE_QUADRANT_4 =
        SelectableDataRecord.create(ENERGY).add("REVERSE").add(QUADRANT).add(4).create();

}
