/*
 * Wraps a repeated dataSource element in a DmConfigDataSources root for the Simple XML library,
 * and exposes the entries as a lazily created list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmConfigDataSources" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "dataSource" }, attributes = {} )
public class DmConfigDataSources
{
    // Inline, so each entry is a dataSource element directly under the root; none leaves the field
    // null.
    @ElementList( entry = "dataSource", inline = true, required = false, name = "dataSource" )
    @Namespace( reference = "http://www.vendor.example/" )
    private List< DmDataSource > dataSource;

    public List< DmDataSource > getDataSource()
    {
        // An empty list is created and kept on first access, so additions through the returned
        // list are not lost.
        if( null == dataSource )
        {
            dataSource = new ArrayList< DmDataSource >();
        }
        return dataSource;
    }

    public void setDataSource( List< DmDataSource > dataSource )
    {
        this.dataSource = dataSource;
    }
}
