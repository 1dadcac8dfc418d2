/*
 * Binds a DmTaggedValues element: an optional name attribute plus any number of DmTaggedValue
 * entries, each written as a metaData child. The metaData list is created by its getter, so
 * reading a document with no metaData entries still yields an empty, modifiable list once the
 * getter is called.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTaggedValues")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "name", elements= {"metaData"})
public class DmTaggedValues {
    @Attribute(name="name", required = false)
    private String name;
    @ElementList(name="metaData", entry = "metaData", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    public List<DmTaggedValue> getMetaData() {
        // A null passed to setMetaData is replaced here by a new empty list on the next get.
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return metaData;
    }
    public String getName() {
        return name;
    }
    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }
    public void setName(String name) {
        this.name = name;
    }
}
