/*
 * Declares five interface status values with no behavior attached.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema;

public enum EnumInterfaceStatus
{
    DRAFT,
    
    RELEASE,
    
    DEPRECATED,
    
    LEGACY,
    
    DROPPED
}
