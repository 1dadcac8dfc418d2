/*
 * Wraps one required type element holding DmConfigDataSourceTypeCapabilities, and reading fails
 * when type is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataSourceTypesCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "type" }, attributes = {} )
public class DmConfigDataSourceTypesCapabilities
{
    @Element( required = true, name = "type" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmConfigDataSourceTypeCapabilities type;

    public DmConfigDataSourceTypeCapabilities getType()
    {
        return type;
    }

    public void setType( final DmConfigDataSourceTypeCapabilities type )
    {
        this.type = type;
    }
}
