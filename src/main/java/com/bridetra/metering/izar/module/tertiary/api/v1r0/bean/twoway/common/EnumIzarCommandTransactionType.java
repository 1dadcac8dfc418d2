/*
 * Declares two command transaction kinds, GENERIC and M_BUS.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common;

public enum 
EnumIzarCommandTransactionType
{
    GENERIC, M_BUS
}
