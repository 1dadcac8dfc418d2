package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile;

/**
 * Enum representing the possible tour states.
 *
 */
public enum EnumIzarTourStatus {

    /**
     * ordinal() and compareTo follow this declaration order, so reordering the constants changes
     * both.
     */
    STOPPED, STARTED, FINISHED, EXPORTED, DELETED,
}
