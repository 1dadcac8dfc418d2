/*
 * Describes import capabilities as a DmConfigDataImportsCapapilities element for the Simple XML
 * library. Capacity and connectorTypes are required and reading fails without them. The
 * fallbackConnector, retries, delay and description flags are optional Booleans that read as null
 * when absent. Unlike the export capabilities, it has no export types, compression or encryption
 * elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataImportsCapapilities" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "capacity", "fallbackConnector", "connectorTypes", "retries", "delay", "description" }, attributes = {} )
public class DmConfigDataImportsCapapilities
{
    // A Byte, so values outside -128 to 127 cannot be read into it.
    @Element( required = true, name = "capacity" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Byte capacity;
    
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
    
    @Element( required = false, name = "description" )
    @Namespace( reference = "http://www.vendor.example/" )
    private Boolean description;
    
    public Byte getCapacity()
    {
        return capacity;
    }
    
    // Null means the element was absent, not false; unboxing it unchecked throws
    // NullPointerException.
    public Boolean getFallbackConnector()
    {
        return fallbackConnector;
    }
    
    public DmExportImportConnectors getConnectorTypes()
    {
        return connectorTypes;
    }
    
    public Boolean getRetries()
    {
        return retries;
    }
    
    public Boolean getDelay()
    {
        return delay;
    }
    
    public Boolean getDescription()
    {
        return description;
    }
    
    public void setCapacity( final Byte capacity )
    {
        this.capacity = capacity;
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
    
    public void setDescription( final Boolean description )
    {
        this.description = description;
    }
}
