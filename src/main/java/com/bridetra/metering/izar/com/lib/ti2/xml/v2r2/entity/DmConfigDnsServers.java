/*
 * Wraps a repeated dnsServer element in a DmConfigDnsServers root for the Simple XML library, and
 * exposes the entries as a lazily created list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDnsServers" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "dnsServer" }, attributes = {} )
public class DmConfigDnsServers
{
    // Inline, so each server is a dnsServer element directly under the root; none leaves the field
    // null.
    @ElementList( entry = "dnsServer", inline = true, required = false, name = "dnsServer" )
    @Namespace( reference = "http://www.vendor.example/" )
    private List< DmDnsServer > dnsServer;

    public List< DmDnsServer > getDnsServer()
    {
        // Creates and keeps an empty list when none exists, so callers can add servers without a
        // null check.
        if( null == dnsServer )
        {
            dnsServer = new ArrayList<>();
        }
        return dnsServer;
    }

    public void setDnsServer( final List< DmDnsServer > dnsServer )
    {
        this.dnsServer = dnsServer;
    }
}
