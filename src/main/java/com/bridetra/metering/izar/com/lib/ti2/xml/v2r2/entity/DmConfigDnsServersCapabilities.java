/*
 * Declares an empty DmConfigDnsServersCapabilities element with no attributes or child elements
 * mapped.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDnsServersCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
public class DmConfigDnsServersCapabilities
{

}
