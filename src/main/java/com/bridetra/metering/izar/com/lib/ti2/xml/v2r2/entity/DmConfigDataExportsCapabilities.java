/*
 * Describes export capabilities as a DmConfigDataExportsCapabilities element for the Simple XML
 * library. Capacity, exportTypes and connectorTypes are required, and reading fails when any of
 * them is missing. The six flags are optional Boolean wrappers, so an absent element reads as
 * null, which callers must tell apart from an explicit false. The @Order list fixes the element
 * sequence on write, from capacity first to description last.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataExportsCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "capacity", "exportTypes", "fallbackConnector", "connectorTypes", "retries", "delay", "compression",
    "encryption", "description" }, attributes = {} )
public class DmConfigDataExportsCapabilities
{
    // A Byte, so the capacity text must lie between -128 and 127; for example 200 cannot be read
    // into this field.
    @Element( required = true, name = "capacity" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Byte capacity;

    @Element( required = true, name = "exportTypes" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmExportTypes exportTypes;

    @Element( required = false, name = "fallbackConnector" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean fallbackConnector;

    @Element( required = true, name = "connectorTypes" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmExportImportConnectors connectorTypes;

    @Element( required = false, name = "retries" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean retries;

    @Element( required = false, name = "delay" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean delay;

    @Element( required = false, name = "compression" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean compression;

    @Element( required = false, name = "encryption" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean encryption;

    @Element( required = false, name = "description" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean description;

    // Null here only for an object built in code without setCapacity, since a read without
    // capacity fails.
    public Byte getCapacity()
    {
        return capacity;
    }

    public DmExportTypes getExportTypes()
    {
        return exportTypes;
    }

    // Returns null rather than false when fallbackConnector was absent, so unboxing the result
    // directly throws NullPointerException.
    public Boolean getFallbackConnector()
    {
        return fallbackConnector;
    }

    public DmExportImportConnectors getConnectorTypes()
    {
        return connectorTypes;
    }

    // Like every optional flag getter here, null means the element was absent.
    public Boolean getRetries()
    {
        return retries;
    }

    public Boolean getDelay()
    {
        return delay;
    }

    public Boolean getCompression()
    {
        return compression;
    }

    public Boolean getEncryption()
    {
        return encryption;
    }

    public Boolean getDescription()
    {
        return description;
    }

    public void setCapacity( final Byte capacity )
    {
        this.capacity = capacity;
    }

    public void setExportTypes( final DmExportTypes exportTypes )
    {
        this.exportTypes = exportTypes;
    }

    public void setFallbackConnector( final Boolean fallbackConnector )
    {
        this.fallbackConnector = fallbackConnector;
    }

    public void setConnectorTypes( final DmExportImportConnectors connectorTypes )
    {
        this.connectorTypes = connectorTypes;
    }

    public void setRetries( final Boolean retries )
    {
        this.retries = retries;
    }

    public void setDelay( final Boolean delay )
    {
        this.delay = delay;
    }

    public void setCompression( final Boolean compression )
    {
        this.compression = compression;
    }

    public void setEncryption( final Boolean encryption )
    {
        this.encryption = encryption;
    }

    public void setDescription( final Boolean description )
    {
        this.description = description;
    }
}
