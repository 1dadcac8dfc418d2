/*
 * Fixed set of action kinds used by action commands and acknowledges, with a lenient lookup from
 * text.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action;

public enum EnumIzarAction {

    GENERATE_KEY, TDP_IMPORT, MDP_IMPORT, REGISTERED, OTHER;

    /**
     * Matches against constant names ignoring case, so "tdp_import" yields TDP_IMPORT; unknown
     * text or null yields null, not OTHER.
     */
    public static EnumIzarAction getFromCode (String action) {
        for(EnumIzarAction e: EnumIzarAction.values()) {
            if(e.name().equalsIgnoreCase(action)) {
                return e;
            }
        }
        return null;
    }
}
