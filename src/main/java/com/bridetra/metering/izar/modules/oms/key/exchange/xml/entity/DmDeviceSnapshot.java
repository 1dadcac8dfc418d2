package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc.EncryptedDataType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * IV128, timestamp and snapshotContent are required: reading fails if any is missing, and writing
 * fails while any is null. Only extensions is optional, and it is written first.
 */
@Root(name = "DmDeviceSnapshot")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(attributes = {}, elements = {"extensions", "IV128", "timestamp", "snapshotContent"})
public class DmDeviceSnapshot {

    @Element(name = "extensions", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmTaggedValues extensions;

    // Kept as text, exactly as it appears in the document. No decoding or length check happens in
    // this class.
    @Element(name = "IV128", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String iv128;

    // The encrypted payload is an EncryptedDataType from the xmlenc package. This class only
    // carries it and does not decrypt it.
    @Element(name = "snapshotContent", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private EncryptedDataType snapshotContent;

    // The timestamp is unparsed text, so its format is not checked on read or write.
    @Element(name = "timestamp", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String timestamp;

    /**
     * Gets the value of the extensions property.
     *
     * @return possible object is {@link DmTaggedValues }
     */
    public DmTaggedValues getExtensions() {
        return extensions;
    }

    /**
     * Gets the value of the iv128 property.
     *
     * @return possible object is {@link String }
     */
    public String getIv128() {
        return iv128;
    }

    /**
     * Gets the value of the snapshotContent property.
     *
     * @return possible object is {@link EncryptedDataType }
     */
    public EncryptedDataType getSnapshotContent() {
        return snapshotContent;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return possible object is {@link String }
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the extensions property.
     *
     * @param value allowed object is {@link DmTaggedValues }
     */
    public void setExtensions(DmTaggedValues value) {
        this.extensions = value;
    }

    /**
     * Sets the value of the iv128 property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIv128(String value) {
        this.iv128 = value;
    }

    /**
     * Sets the value of the snapshotContent property.
     *
     * @param value allowed object is {@link EncryptedDataType }
     */
    public void setSnapshotContent(EncryptedDataType value) {
        this.snapshotContent = value;
    }

    /**
     * Sets the value of the timestamp property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

}
