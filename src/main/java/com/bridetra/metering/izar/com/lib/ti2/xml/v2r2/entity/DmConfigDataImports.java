/*
 * Wraps a repeated dataImport element in a DmConfigDataImports root for the Simple XML library,
 * and exposes the entries as a lazily created list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataImports" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "dataImport" }, attributes = {} )
public class DmConfigDataImports
{
    // Inline, so the entries appear directly as dataImport elements; none in the input leaves the
    // field null.
    @ElementList( entry = "dataImport", inline = true, required = false, name = "dataImport" )
    @Namespace( reference = "http://www.vendor.example/" )
    private List< DmDataImport > dataImport;

    public List< DmDataImport > getDataImport()
    {
        // Creates and keeps an empty list when none exists, so callers can add entries through the
        // returned list.
        if( null == dataImport )
        {
            dataImport = new ArrayList<>();
        }
        return dataImport;
    }

    public void setDataImport( final List< DmDataImport > dataImport )
    {
        this.dataImport = dataImport;
    }
}
