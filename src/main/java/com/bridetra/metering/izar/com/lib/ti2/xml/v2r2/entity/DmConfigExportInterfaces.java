/*
 * Wraps a repeated exportInterface element in a DmConfigExportInterfaces root for the Simple XML
 * library, and exposes the entries as a lazily created list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigExportInterfaces" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "exportInterface" }, attributes = {} )
public class DmConfigExportInterfaces
{
    // Inline, so each interface is an exportInterface element directly under the root; with none
    // in the input the field stays null.
    @ElementList( entry = "exportInterface", inline = true, required = false, name = "exportInterface" )
    @Namespace( reference = "http://www.vendor.example/" )
    private List< DmExportInterface > exportInterface;

    public List< DmExportInterface > getExportInterface()
    {
        // An empty list is created and kept on first access, so entries added through the returned
        // list remain in this object.
        if( null == exportInterface )
        {
            exportInterface = new ArrayList<>();
        }
        return exportInterface;
    }

    public void setExportInterface( final List< DmExportInterface > exportInterface )
    {
        this.exportInterface = exportInterface;
    }
}
