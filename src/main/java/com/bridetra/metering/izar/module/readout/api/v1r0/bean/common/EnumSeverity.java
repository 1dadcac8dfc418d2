/*
 * Eight-word budget aside, these are three severity levels declared as plain constants with no
 * data or behaviour.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

public enum EnumSeverity {

	INFO, ERROR, ALARM;

}
