/*
 * Wraps a repeated dataExport element in a DmConfigDataExports root for the Simple XML library,
 * and exposes the entries as a lazily created list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataExports" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "dataExport" }, attributes = {} )
public class DmConfigDataExports
{
    // Inline, so the entries appear directly as dataExport elements; none in the input leaves the
    // field null.
    @ElementList( entry = "dataExport", inline = true, required = false, name = "dataExport" )
    @Namespace( reference = "http://www.vendor.example/" )
    private List< DmDataExport > dataExport;

    public List< DmDataExport > getDataExport()
    {
        // When nothing was read or set, an empty list is created and kept, so later adds stay in
        // this object.
        if( null == dataExport )
        {
            dataExport = new ArrayList<>();
        }
        return dataExport;
    }

    public void setDataExport( final List< DmDataExport > dataExport )
    {
        this.dataExport = dataExport;
    }
}
