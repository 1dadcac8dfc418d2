/*
 * Data holder mapped by the Simple XML framework. It holds a required connector element, followed
 * by any number of dataSources entries placed directly under the root with no wrapper element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"connector", "dataSources"})
@Root(name = "DmG5DataExport")
public class DmG5DataExport {
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "connector", required = true)
    private DmDataConnector connector;

    @Namespace(reference = "http://www.vendor.example/")
    @ElementList(name = "dataSources", entry = "dataSources", inline = true, required = false)
    private List<DmDataSource> dataSources;

    public DmDataConnector getConnector() {
        return connector;
    }

    // A null field is replaced by a new empty list, which is kept, so entries added to the
    // returned list stay on this object. After setDataSources(null), the next call starts a fresh
    // empty list.
    public List<DmDataSource> getDataSources() {
        if (dataSources == null) {
            dataSources = new ArrayList<>();
        }
        return dataSources;
    }

    public void setConnector(DmDataConnector connector) {
        this.connector = connector;
    }

    public void setDataSources(List<DmDataSource> dataSources) {
        this.dataSources = dataSources;
    }
}
