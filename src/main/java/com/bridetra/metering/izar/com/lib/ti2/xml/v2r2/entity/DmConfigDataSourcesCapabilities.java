/*
 * Describes data-source capabilities as a DmConfigDataSourcesCapabilities element: a required Byte
 * capacity, the required nested types tree, and an optional description flag. Reading fails
 * without capacity or types, while description reads as null when absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataSourcesCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "capacity", "types", "description" }, attributes = {} )
public class DmConfigDataSourcesCapabilities
{
    // The Byte range limits capacity to -128 through 127 when read.
    @Element( required = true, name = "capacity" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Byte capacity;

    @Element( required = true, name = "types" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmConfigDataSourceTypesCapabilities types;

    @Element( required = false, name = "description" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean description;

    public Byte getCapacity()
    {
        return capacity;
    }

    public DmConfigDataSourceTypesCapabilities getTypes()
    {
        return types;
    }

    // Null means no description element was present, not false.
    public Boolean getDescription()
    {
        return description;
    }

    public void setCapacity( final Byte capacity )
    {
        this.capacity = capacity;
    }

    public void setTypes( final DmConfigDataSourceTypesCapabilities types )
    {
        this.types = types;
    }

    public void setDescription( final Boolean description )
    {
        this.description = description;
    }
}
