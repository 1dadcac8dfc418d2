/*
 * Maps an Order element made of an optional version text, any number of CommercialData entries
 * mapped by DmCommercialDataType, and an optional KeyValues element holding a DmTaggedValues.
 * Elements are written as version, then commercial data, then key values, all in the versioned
 * vendor namespace. The getter creates the commercial-data list lazily, while keyValues stays null
 * until it is set or read from a document.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The order annotation carries its full package name because this class is itself named Order and
 * would otherwise hide it.
 */
@Namespace(reference = Order.XML_NAMESPACE)
@org.simpleframework.xml.Order(elements = {Order.ELEMENT_VERSION, Order.ELEMENT_COMMERCIAL_DATA, Order.ELEMENT_KEY_VALUES})
@Root(name = "Order")
public class Order
{
    protected static final String XML_NAMESPACE = "http://www.vendor.example/DMVendorNameSpace/V0";
    protected static final String ELEMENT_VERSION = "Version";
    protected static final String ELEMENT_COMMERCIAL_DATA = "CommercialData";
    protected static final String ELEMENT_KEY_VALUES = "KeyValues";

    @Element(name = Order.ELEMENT_VERSION, required = false)
    @Namespace(reference = Order.XML_NAMESPACE)
    private String version;

    // Inline, so each CommercialData entry is a direct child of Order with no wrapper element. If
    // no entries are present, the field is left null.
    @ElementList(name = ELEMENT_COMMERCIAL_DATA, entry = ELEMENT_COMMERCIAL_DATA, inline = true, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private List<DmCommercialDataType> commercialData;

    @Element(name = Order.ELEMENT_KEY_VALUES, required = false)
    @Namespace(reference = Order.XML_NAMESPACE)
    private DmTaggedValues keyValues;

    /**
     * @return dm commercial data
     */
    public List<DmCommercialDataType> getCommercialData()
    {

        // Creates an empty list lazily, so callers can add entries directly without a null check.
        if(commercialData == null)
        {
            commercialData = new ArrayList<>();
        }
        return commercialData;
    }

    /**
     * @return Wrapper for key values
     */
    public DmTaggedValues getKeyValues() {
        return keyValues;
    }

    /**
     * @return version of the key exchange data model
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * @param commercialData List of dm commercial data
     */
    public void setCommercialData(List<DmCommercialDataType> commercialData) {
        this.commercialData = commercialData;
    }

    /**
     * @param keyValues Wrapper for key values
     */
    public void setKeyValues(DmTaggedValues keyValues) {
        this.keyValues = keyValues;
    }

    /**
     * @param version version of the key exchange data model
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
