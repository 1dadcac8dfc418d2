package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common;

/**
 * Whether and how often the data concentrator reboots on its own, held in
 * RebootService.plannedReboot.
 */
public enum EnumPlannedReboot {

    NONE,
    DAILY,
    WEEKLY;
}
