/*
 * Holds the deviceType entry of the data-source type capabilities: a required Integer capacity
 * followed by a required alarming flag.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataSourceDeviceTypeCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "capacity", "alarming" }, attributes = {} )
public class DmConfigDataSourceDeviceTypeCapabilities
{
    // Integer-valued, so unlike the Byte capacities it can hold counts above 127; reading fails if
    // capacity is missing.
    @Element( required = true, name = "capacity" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Integer capacity;

    @Element( required = true, name = "alarming" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean alarming;

    public Integer getCapacity()
    {
        return capacity;
    }

    public Boolean getAlarming()
    {
        return alarming;
    }

    public void setCapacity( final Integer capacity )
    {
        this.capacity = capacity;
    }

    public void setAlarming( final Boolean alarming )
    {
        this.alarming = alarming;
    }

}
