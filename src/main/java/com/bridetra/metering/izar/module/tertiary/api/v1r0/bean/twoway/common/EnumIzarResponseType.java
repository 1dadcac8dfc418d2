/*
 * Declares two response variants; IzarBasicCommandTransactionInfo starts every instance at NORMAL.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common;

public enum 
EnumIzarResponseType
{
    NORMAL, EXTENDED
}
