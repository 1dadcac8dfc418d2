/*
 * Maps a DmTaggedValues element made of an optional name attribute and any number of metaData
 * children, each mapped by DmTaggedValue. The list is inline, so the metaData entries sit directly
 * under DmTaggedValues with no wrapping list element.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = DmTaggedValues.XML_NAMESPACE)
@org.simpleframework.xml.Order(attributes = DmTaggedValues.ATTRIBUTE_NAME, elements = DmTaggedValues.ELEMENT_META_DATA)
@Root(name = "DmTaggedValues")
public class DmTaggedValues {

    protected static final String XML_NAMESPACE = "http://www.vendor.example/DMVendorNameSpace/V0";
    protected static final String ATTRIBUTE_NAME = "name";
    protected static final String ELEMENT_META_DATA = "metaData";

    @Attribute(name = ATTRIBUTE_NAME, required = false)
    private String name;

    /**
     * Optional, so a document with no metaData entries leaves this null on read, which getMetaData
     * hides from callers.
     */
    @ElementList(name = ELEMENT_META_DATA, inline = true, entry = ELEMENT_META_DATA, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private List<DmTaggedValue> metaData;

    /**
     * @return A list of all object attributes
     */
    public List<DmTaggedValue> getMetaData()
    {
        // Creates and stores an empty list on first access, so callers can add entries without a
        // null check. For example, a fresh object followed by getMetaData().add(v) yields one
        // metaData element on output. After setMetaData(null), the next call makes a new empty
        // list.
        if(metaData == null)
        {
            metaData = new ArrayList<>();
        }
        return metaData;
    }

    /**
     * @return The name of the attribute
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param metaData List of all object attributes
     */
    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }

    /**
     * @param name The name of the attribute
     */
    public void setName(String name) {
        this.name = name;
    }
}
