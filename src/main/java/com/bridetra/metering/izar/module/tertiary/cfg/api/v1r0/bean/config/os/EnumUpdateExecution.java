/*
 * Lists the three choices for when an update is executed.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

public enum EnumUpdateExecution {

    ASAP,
    AFTER_22,
    WEEKEND;
}
