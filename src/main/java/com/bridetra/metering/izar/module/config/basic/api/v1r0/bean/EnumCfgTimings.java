package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean;

/**
 * Defines the predefined configuration timings.
 *
 */
public enum EnumCfgTimings {

    /** The fast. */
    FAST,

    /** The normal. */
    NORMAL,

    /** The slow. */
    SLOW
}
