/*
 * Three timestamp precision constants, plain and without fields or methods, ordered DATE,
 * DATE_TIME, TIME.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

public enum EnumTsPrecision {
	DATE,
	DATE_TIME,
	TIME;
}
