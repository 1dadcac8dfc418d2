package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

/**
 * Enumeration for firewall action enum.
 *
 * This enum dictates the action to be performed on matching with the FireWallRule.
 *
 */
public enum EnumFireWallAction {

    /**
     * Determines that the rule should accept incoming traffic.
     */
    ACCEPT,

    /**
     * Determines that the rule should drop incoming traffic.
     */
    DROP,

    /**
     * Determines that the rule should reject incoming traffic.
     */
    REJECT;
    
    /**
     * Maps by declaration position: 0 ACCEPT, 1 DROP, 2 REJECT. Reordering the constants changes
     * this mapping. Out-of-range numbers return null.
     */
    public static final EnumFireWallAction findByNumber(final int num) {
        for (EnumFireWallAction current : EnumFireWallAction.values()) {
            if (current.ordinal() == num) {
                return current;
            }
        }
        return null;
    }
}
