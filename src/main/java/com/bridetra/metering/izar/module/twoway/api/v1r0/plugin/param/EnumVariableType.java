/*
 * Twelve fixed value kinds, such as text, numbers, dates and hex.
 */
package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param;

public enum EnumVariableType
{
	STRING, PASSWORD, BOOLEAN, LABEL, LONG, DOUBLE, BYTE, ENUM, HEX, DATE, TIME, DATE_TIME
}
