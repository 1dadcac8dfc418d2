/*
 * Groups the device's RAM variables into fixed named sets and offers one yes-or-no query per set,
 * each asking the inherited checkModified whether the set changed against a caller-supplied map of
 * old byte values keyed by variable. The detector holds no per-call state beyond what the base
 * class keeps, so every query is independent and the calls may come in any order. Some sets share
 * members, so one changed variable can make more than one query report a change.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.evnevan.device.module.common.g4.AbstractWriteOperationChangeDetector;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;

import java.util.Map;

/**
 * Each public method only picks its set and forwards the caller's map to checkModified, so the
 * result depends on how the base class compares that map.
 */
public final class WriteOperationChangeDetector extends AbstractWriteOperationChangeDetector<EnumRamVariables> {

    public WriteOperationChangeDetector() {
        super(EnumRamVariables.class);
    }

    /**
     * Variable IDs, which are relevant for the due date / EC in the inverse compact profile.
     */
    private static final EnumRamVariables[] VARIABLE_IDS_DUE_DATE_INVERSE_COMPACT_PROFILE = new EnumRamVariables[] {
        EnumRamVariables.ICP_DUE_DATE
        , EnumRamVariables.ICP_DUE_DATE_NUMBER_OF_PROFILE_VALUES
        , EnumRamVariables.ICP_DUE_DATE_SC
        , EnumRamVariables.ICP_DUE_DATE_SC_ELEMENT_SIZE
        , EnumRamVariables.ICP_DUE_DATE_SC_INCREMENT_MODE
        , EnumRamVariables.ICP_DUE_DATE_SC_SPACING_UNIT
        , EnumRamVariables.ICP_DUE_DATE_SV
        , EnumRamVariables.ICP_DUE_DATE_TIME

    };

    /**
     * Single-element sets are still arrays so they go through the same checkModified call as the
     * larger groups.
     */
    private static final EnumRamVariables[] VARIABLE_IDS_LIFETIME = new EnumRamVariables[] { EnumRamVariables.LIFETIME };

    /**
     * OWNERSHIP_NUMBER and OWNERSHIP_NUMBER_LENGTH also sit in VARIABLE_OWNERSHIP, so a change to
     * either is reported by both ownership queries.
     */
    private static final EnumRamVariables[] VARIABLE_IDS_OSN = new EnumRamVariables[] {
            EnumRamVariables.OWNERSHIP_NUMBER
            , EnumRamVariables.OWNERSHIP_NUMBER_DIF
            , EnumRamVariables.OWNERSHIP_NUMBER_VIF
            , EnumRamVariables.OWNERSHIP_NUMBER_VIFE
            , EnumRamVariables.OWNERSHIP_NUMBER_LENGTH

    };

    /**
     * RF_CONTROL is also the only member of VARIABLE_IDS_RADIO, so a change to it makes both
     * detectChangeTransmissionScheme and detectRadioChange report a change.
     */
    private static final EnumRamVariables[] VARIABLE_IDS_TRANSMISSION_SCHEMA = new EnumRamVariables[] {
            EnumRamVariables.RF_CONTROL,
            EnumRamVariables.RF_INSTALLATION_TIMEOUT,
            EnumRamVariables.RF_SENDING_SERVICES,

            EnumRamVariables.PERIOD_MOBILE,

            EnumRamVariables.R3_PERIOD_FIXED,

            EnumRamVariables.R4_PERIOD_FIXED,
            EnumRamVariables.R4SLOT_CFG_FRAMES_PER_BURST,
            EnumRamVariables.R4SLOT_CFG_SLOT_DISTANCE,
            EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_GAP,
            EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_TYPE,

            EnumRamVariables.RF_SYNCHRONOUS_LONG_PERIOD };

    /**
     * Unlike the other sets these are plain strings, so detectChangeDateTime resolves to a
     * different checkModified overload than every other query here.
     */
    private static final String[] VARIABLE_IDS_DATETIME = new String[] { "DATE", "SECONDS", "MINUTES", "HOURS" };

    /**
     * Pairs COUNTER_INDEX with VIF, so a change to either one counts as an index change.
     */
    private static final EnumRamVariables[] VARIABLE_INDEX = new EnumRamVariables[] { EnumRamVariables.COUNTER_INDEX,
            EnumRamVariables.VIF };

    private static final EnumRamVariables[] VARIABLE_OWNERSHIP = new EnumRamVariables[] {
            EnumRamVariables.OWNERSHIP_NUMBER, EnumRamVariables.OWNERSHIP_NUMBER_LENGTH };

    private static final EnumRamVariables[] VARIABLE_MEDIUM = new EnumRamVariables[] { EnumRamVariables.METER_MEDIUM };

    private static final EnumRamVariables[] VARIABLE_DATALOGGER = new EnumRamVariables[] {
            EnumRamVariables.DATALOGGING_PERIOD };

    private static final EnumRamVariables[] VARIABLE_IDS_RADIO = new EnumRamVariables[] { EnumRamVariables.RF_CONTROL };

    public boolean detectChangeDataloggingPeriod(final Map<EnumRamVariables, byte[]> oldData) {
        return checkModified(oldData, VARIABLE_DATALOGGER);
    }

    public boolean detectChangeDateTime(final Map<EnumRamVariables, byte[]> oldData) {
        // Passing a String[] selects the string-keyed overload; swapping in enum constants would
        // change which comparison runs.
        return checkModified(oldData, VARIABLE_IDS_DATETIME);
    }

    public boolean detectChangeDueDateInverseCompactProfile(final Map<EnumRamVariables, byte[]> oldData) {
        return checkModified(oldData, VARIABLE_IDS_DUE_DATE_INVERSE_COMPACT_PROFILE);
    }

    public boolean detectChangeIndexValue(final Map<EnumRamVariables, byte[]> oldData) {
        return checkModified(oldData, VARIABLE_INDEX);
    }

    public boolean detectChangeLifetime(final Map<EnumRamVariables, byte[]> oldData) {
        return checkModified(oldData, VARIABLE_IDS_LIFETIME);
    }

    public boolean detectChangeMedium(final Map<EnumRamVariables, byte[]> oldData) {
        return checkModified(oldData, VARIABLE_MEDIUM);
    }

    public boolean detectChangeOwnershipNumber(final Map<EnumRamVariables, byte[]> oldData) {
        // Checks all five ownership variables, while detectChangeOwnershipValue below checks only
        // the number and its length.
        return checkModified(oldData, VARIABLE_IDS_OSN);
    }

    public boolean detectChangeOwnershipValue(final Map<EnumRamVariables, byte[]> oldData) {
        return checkModified(oldData, VARIABLE_OWNERSHIP);
    }

    public boolean detectChangeTransmissionScheme(final Map<EnumRamVariables, byte[]> oldData) {
        return checkModified(oldData, VARIABLE_IDS_TRANSMISSION_SCHEMA);
    }

    public boolean detectRadioChange(final Map<EnumRamVariables, byte[]> oldData) {
        return checkModified(oldData, VARIABLE_IDS_RADIO);
    }

}
