/*
 * Root object of a key exchange file as read and written by Simple: a required version attribute,
 * optional order data, an optional encrypted transport key, the inline list of devices and a
 * required Signature. DeviceType, CryptoKey, DeviceId and the other classes in this package hang
 * beneath it, so a whole file maps to one object graph. Simple sets the fields directly, so the
 * accessors are for code that builds or inspects that graph.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig.SignatureType;
import com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc.EncryptedKeyType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DMGenericKeyFile")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "OrderData", "TransportKey", "Device", "Signature"}, attributes = {"version"})
public class DMGenericKeyFile {

    @Attribute(name = "version", required = true)
    private String version;

    @Element(name = "OrderData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private VendorData orderData;

    @Element(name = "TransportKey", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private EncryptedKeyType transportKey;

    @ElementList(entry = "Device", name = "Device", inline = true, required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DeviceType> device;

    // Signature uses the XML Signature namespace rather than the vendor namespace of the other
    // children, which is why its type comes from the xmldsig package.
    @Element(name = "Signature", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private SignatureType signature;


    // Creates the list lazily so callers can append devices directly; the returned list is the
    // object Simple writes, and setDevice swaps in the caller's list by reference.
    public List<DeviceType> getDevice()  {
        if (device == null) {
            device = new ArrayList<DeviceType>();
        }
        return this.device;
    }

    public VendorData getOrderData() {
        return orderData;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public EncryptedKeyType getTransportKey() {
        return transportKey;
    }

    public String getVersion() {
        return version;
    }

    public void setDevice(List<DeviceType> device) {
        this.device = device;
    }

    public void setOrderData(VendorData orderData) {
        this.orderData = orderData;
    }

    public void setSignature(SignatureType signature) {
        this.signature = signature;
    }

    public void setTransportKey(EncryptedKeyType transportKey) {
        this.transportKey = transportKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
