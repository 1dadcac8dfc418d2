/*
 * Has no fields or state, so every instance is interchangeable.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status;

public class 
IzarCommandListRequest 
{
    public 
    IzarCommandListRequest()
    {

    }
}
