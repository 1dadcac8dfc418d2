/*
 * Lists the three update policy values a configuration can select from.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

public enum EnumUpdatePolicy {

    ALL,
    UPDATES,
    NONE;
}
