/*
 * Lists channel kinds: DATA, CONTROL, both combined, or UNKNOWN.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema;

public enum EnumChannel
{
    DATA,
    
    CONTROL,
    
    DATA_CONTROL, UNKNOWN;
}
