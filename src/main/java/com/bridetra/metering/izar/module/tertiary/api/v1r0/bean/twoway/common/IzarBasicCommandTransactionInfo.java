/*
 * Holds the per-device settings that the generic and WMBus command transactions each carry as
 * their generic part. The device address and validityMillis are fixed at construction. Execution
 * time, rfAdaptorAddress, response type and priority can be changed afterwards through setters. No
 * value is validated, so nulls pass through unchanged.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarPriority;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

public class 
IzarBasicCommandTransactionInfo extends 
IzarBaseType
{
    /**
     * Final with no setter, so targeting another device needs a new instance.
     */
    private final String deviceAddress;
    private final Long validityMillis;

    /**
     * Both stay null until their setters are called.
     */
    private Long executionTime;
    private String rfAdaptorAddress;
    /**
     * Both start at NORMAL, so an instance needs no setter call to carry a type and priority.
     * Passing null to a setter replaces the default with null.
     */
    private EnumIzarResponseType responseType = EnumIzarResponseType.NORMAL;
    private EnumIzarPriority priority = EnumIzarPriority.NORMAL;

    public 
    IzarBasicCommandTransactionInfo(final String deviceAddress, final Long validityMillis)
    {
        this.deviceAddress = deviceAddress;
        this.validityMillis = validityMillis;
    }

    public String 
    getDeviceAddress()
    {
        return deviceAddress;
    }

    public Long 
    getExecutionTime()
    {
        return executionTime;
    }
    public EnumIzarPriority 
    getPriority()
    {
        return priority;
    }

    public EnumIzarResponseType 
    getResponseType()
    {
        return responseType;
    }

    public String 
    getRfAdaptorAddress()
    {
        return rfAdaptorAddress;
    }

    public Long 
    getValidityMillis()
    {
        return validityMillis;
    }

    public void 
    setExecutionTime(Long executionTime)
    {
        this.executionTime = executionTime;
    }


    public void 
    setPriority(EnumIzarPriority priority)
    {
        this.priority = priority;
    }

    public void 
    setResponseType(EnumIzarResponseType responseType)
    {
        this.responseType = responseType;
    }

    public void 
    setRfAdaptorAddress(String rfAdaptorAddress)
    {
        this.rfAdaptorAddress = rfAdaptorAddress;
    }

}
