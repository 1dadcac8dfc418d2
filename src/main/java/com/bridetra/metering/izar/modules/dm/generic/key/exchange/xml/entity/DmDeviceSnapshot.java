/*
 * Maps one device snapshot element for the Simple XML serializer: the annotated fields carry the
 * element values, and the getters and setters only read and store them, with no checks or
 * conversion. The class-level order list writes extensions, IV128, timestamp, snapshotContent in
 * that sequence, which differs from the field declaration order, so reordering fields changes
 * nothing but editing that list does. IV128, timestamp and snapshotContent are required, and
 * extensions is optional.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc.EncryptedDataType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Device Management schema, device snapshot.
 * 
 */
@Root(name = "DmDeviceSnapshot")
@org.simpleframework.xml.Order(attributes = { }, elements = { "extensions", "IV128", "timestamp", "snapshotContent" })
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmDeviceSnapshot {
	
	// Optional wrapper of tagged values; stays null when the element is absent.
	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private DmTaggedValues extensions;
	
	// Kept as the raw element text, and neither its length nor its encoding is checked here; the
	// accessor pair is named getIv128/setIv128, while the element name comes from this annotation.
	@Element(name = "IV128", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String IV128;
	
	@Element(name = "snapshotContent", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private EncryptedDataType snapshotContent;
	
	@Element(name = "timestamp", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String timestamp;
	
	/**
	 * @return Optional extension elements
	 */
	public DmTaggedValues getExtensions() {
		return extensions;
	}
	
	/**
     * @return required 128-bit initialization vector
     */
    public String getIv128() {
        return IV128;
    }

    /**
     * @return The content
     */
    public EncryptedDataType getSnapshotContent() {
        return snapshotContent;
    }

    /**
     * @return required time
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * @param extensions Optional extension elements
     */
    public void setExtensions(DmTaggedValues extensions) {
        this.extensions = extensions;
    }
    
    /**
	 * @param IV128 required 128-bit initialization vector
	 */
	public void setIv128(String IV128) {
		this.IV128 = IV128;
	}

	/**
	 * @param snapshotContent The content
	 */
	public void setSnapshotContent(EncryptedDataType snapshotContent) {
		this.snapshotContent = snapshotContent;
	}

	/**
	 * @param timestamp required time
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
