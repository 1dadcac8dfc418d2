/*
 * Three request outcomes: success, no response received, or an unknown error.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.info;

public enum EnumDcRequestStatus {

    OK,

    ERROR_NO_RESPONSE,

    ERROR_UNKNOWN
}
