/*
 * Holds the device entry of the data-source type capabilities: a required Integer capacity and a
 * required alarming flag, read in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataSourceDeviceCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "capacity", "alarming" }, attributes = {} )
public class DmConfigDataSourceDeviceCapabilities
{
    // Integer rather than the Byte used by the top-level capacities, so values above 127, such as
    // 1000, are accepted here.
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
