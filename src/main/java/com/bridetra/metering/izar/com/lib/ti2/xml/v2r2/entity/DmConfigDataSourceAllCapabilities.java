/*
 * Carries the single required alarming flag used for the all entry of
 * DmConfigDataSourceTypeCapabilities.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataSourceAllCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "alarming" }, attributes = {} )
public class DmConfigDataSourceAllCapabilities
{
    // Required, so reading fails if alarming is missing; on an object built in code it stays null
    // until set.
    @Element( required = true, name = "alarming" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean alarming;

    public Boolean getAlarming()
    {
        return alarming;
    }

    public void setAlarming( final Boolean alarming )
    {
        this.alarming = alarming;
    }
}
