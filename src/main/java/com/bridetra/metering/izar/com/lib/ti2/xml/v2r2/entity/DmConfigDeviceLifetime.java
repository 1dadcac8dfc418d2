/*
 * Maps a DmConfigDeviceLifetime element with two required children, a Long time and a Boolean
 * active; reading fails if either is missing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDeviceLifetime" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "time", "active" }, attributes = {} )
public class DmConfigDeviceLifetime
{
    // Held as a Long, so the element text must parse as a whole number; this class fixes no unit
    // for it.
    @Element( required = true, name = "time" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Long time;

    @Element( required = true, name = "active" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean active;

    public Long getTime()
    {
        return time;
    }

    public Boolean getActive()
    {
        return active;
    }

    public void setTime( final Long time )
    {
        this.time = time;
    }

    public void setActive( final Boolean active )
    {
        this.active = active;
    }
}
