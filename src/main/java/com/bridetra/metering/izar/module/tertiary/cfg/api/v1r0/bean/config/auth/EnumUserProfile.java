/*
 * User profiles, each holding the fixed set of features it grants, plus a lookup from a profile
 * name that falls back to FIELD_OPERATOR.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Enumeration of all User Profiles.
 */
public enum EnumUserProfile {
    /** Profile to handle the plugged in Device Controller.
     */
    SYSTEM_ADMIN(EnumUserFeature.values()),
    /** Profile to handle IFS/data   */
    DATA_MNG    (EnumUserFeature.READ_TENANT_DATA,
                 EnumUserFeature.WRITE_TENANT_DATA,
                 EnumUserFeature.READ_TENANT_STATUS,
                 EnumUserFeature.READ_NSM,
                 EnumUserFeature.WRITE_NSM),
    /** Profile to handle the Device Controller   */
    DC_MNG      (EnumUserFeature.READ_USER_LIST,
                 EnumUserFeature.WRITE_USER_LIST,
                 EnumUserFeature.READ_OS_STATUS,
                 EnumUserFeature.READ_OS_SETTINGS,
                 EnumUserFeature.WRITE_OS_SETTINGS,
                 EnumUserFeature.READ_UPDATE_SETTINGS,
                 EnumUserFeature.WRITE_UPDATE_SETTINGS,
                 EnumUserFeature.DO_HOST_ACTIONS,
                 EnumUserFeature.DO_UPDATE,
                 EnumUserFeature.READ_TENANT_STATUS,
                 EnumUserFeature.READ_NSM,
                 EnumUserFeature.WRITE_NSM),
    /** Profile to handle field operator */
    FIELD_OPERATOR(EnumUserFeature.READ_OS_STATUS,
                   EnumUserFeature.READ_OS_SETTINGS,
                   EnumUserFeature.READ_UPDATE_SETTINGS,
                   EnumUserFeature.DO_HOST_ACTIONS,
                   EnumUserFeature.DO_UPDATE,
                   EnumUserFeature.READ_TENANT_STATUS),
    /** Profile to handle simple user   */
    SIMPLE_USER (EnumUserFeature.READ_OS_STATUS,
                 EnumUserFeature.READ_TENANT_STATUS);

    private final Set<EnumUserFeature> features;

    public final Set<EnumUserFeature> getFeatures() {
        return features;
    }

    /**
     * Copies the listed features into an EnumSet and wraps it unmodifiable. Duplicates collapse,
     * and callers of getFeatures cannot change a profile's rights. SYSTEM_ADMIN receives every
     * EnumUserFeature value.
     */
    EnumUserProfile(EnumUserFeature... features) {
        EnumSet<EnumUserFeature> enumSet = EnumSet.noneOf(EnumUserFeature.class);
        Collections.addAll(enumSet, features);
        this.features = Collections.unmodifiableSet(enumSet);
    }

    /**
     * Matches the exact, case-sensitive constant name. Anything else, including null, lower-case
     * "system_admin" or an unknown code, yields FIELD_OPERATOR instead of an error.
     */
    public static EnumUserProfile getFromCode(String code) {
        // The default is set first and replaced only on a match, and the loop stops at the first
        // one.
        EnumUserProfile enumUserProfile = FIELD_OPERATOR;
        for(EnumUserProfile profile : values()) {
            if (profile.name().equals(code)) {
                enumUserProfile =  profile;
                break;
            }
        }
        return enumUserProfile;
    }
}
