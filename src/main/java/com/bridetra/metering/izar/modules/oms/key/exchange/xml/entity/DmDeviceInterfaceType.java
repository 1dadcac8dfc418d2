package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * InterfaceIndex is the only required member and is an attribute; reading fails without it.
 * Children are written in this order: InterfaceType, InterfaceSettings, RadioFrequency,
 * InterfaceAddress, then the metaData entries.
 */
@Root(name = "DmDeviceInterfaceType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(attributes = {"InterfaceIndex"}, elements = {"InterfaceType", "InterfaceSettings", "RadioFrequency", "InterfaceAddress", "metaData"})
public class DmDeviceInterfaceType {

    @Element(name = "InterfaceAddress", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmAddressType interfaceAddress;

    @Attribute(name = "InterfaceIndex", required = true)
    private BigInteger interfaceIndex;

    @Element(name = "InterfaceSettings", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String interfaceSettings;

    @Element(name = "InterfaceType", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String interfaceType;

    // inline = true writes each DmTaggedValue as its own metaData element directly inside this
    // one, with no wrapping list element. An empty or null list produces no metaData elements at
    // all.
    @ElementList(entry = "metaData", required = false, inline = true, name = "metaData")
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private List<DmTaggedValue> metaData;

    // BigInteger, so an integer of any size reads. Non-integer text fails the read, and an absent
    // element leaves the field null.
    @Element(name = "RadioFrequency", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private BigInteger radioFrequency;

    /**
     * Gets the value of the interfaceAddress property.
     *
     * @return possible object is {@link DmAddressType }
     */
    public DmAddressType getInterfaceAddress() {
        return interfaceAddress;
    }

    /**
     * Gets the value of the interfaceIndex property.
     *
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getInterfaceIndex() {
        return interfaceIndex;
    }

    /**
     * Gets the value of the interfaceSettings property.
     *
     * @return possible object is {@link String }
     */
    public String getInterfaceSettings() {
        return interfaceSettings;
    }

    /**
     * Gets the value of the interfaceType property.
     *
     * @return possible object is {@link String }
     */
    public String getInterfaceType() {
        return interfaceType;
    }

    // Never returns null. A missing list is replaced by an empty one that is kept in the field, so
    // entries added to the returned list belong to this object and are written on the next
    // serialisation.
    public List<DmTaggedValue> getMetaData() {
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return this.metaData;
    }

    /**
     * Gets the value of the radioFrequency property.
     *
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getRadioFrequency() {
        return radioFrequency;
    }

    /**
     * Sets the value of the interfaceAddress property.
     *
     * @param value allowed object is {@link DmAddressType }
     */
    public void setInterfaceAddress(DmAddressType value) {
        this.interfaceAddress = value;
    }

    /**
     * Sets the value of the interfaceIndex property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setInterfaceIndex(BigInteger value) {
        this.interfaceIndex = value;
    }

    /**
     * Sets the value of the interfaceSettings property.
     *
     * @param value allowed object is {@link String }
     */
    public void setInterfaceSettings(String value) {
        this.interfaceSettings = value;
    }

    /**
     * Sets the value of the interfaceType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setInterfaceType(String value) {
        this.interfaceType = value;
    }

    /**
     * Sets the value of the metaData property.
     *
     * @param value allowed object is {@link List }
     */
    public void setMetaData(List<DmTaggedValue> value) {
        // Stores the given list itself rather than a copy of it. Null is accepted, and a later
        // getMetaData call replaces it with an empty list.
        this.metaData = value;
    }

    /**
     * Sets the value of the radioFrequency property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setRadioFrequency(BigInteger value) {
        this.radioFrequency = value;
    }

}
