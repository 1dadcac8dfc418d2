/*
 * Collects the ways a device can be addressed as separate optional string elements plus one nested
 * pairing element, all in the vendor namespace. No field is required and none is validated or
 * parsed, so each value is read and written as raw text and stays null when its element is absent.
 * The order annotation, not the alphabetical field declarations, governs how the elements are
 * written.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The written sequence is EUI64, AppEUI, DevAddr, ShortAddr, PrimAddr, IMEI, IMSI, IPv4, IPv6,
 * PairedAddress, CustomizedSerialNumber, OwnershipNumber; a new element has to be placed in that
 * order list by name.
 */
@Root(name = "DmAddressType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@org.simpleframework.xml.Order(attributes = {}, elements = {"EUI64", "AppEUI", "DevAddr", "ShortAddr", "PrimAddr", "IMEI", "IMSI", "IPv4", "IPv6", "PairedAddress", "CustomizedSerialNumber", "OwnershipNumber"})
public class DmAddressType {

    @Element(name = "AppEUI", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String appEUI;

    // DeviceData.SystemData also has an element with this name; the two are separate fields, and
    // nothing in these classes copies one into the other.
    @Element(name = "CustomizedSerialNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customizedSerialNumber;

    @Element(name = "DevAddr", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String devAddr;

    // The XML element is EUI64 in capitals, while the field and accessors use eui64 and getEui64;
    // only the annotation name appears in the XML.
    @Element(name = "EUI64", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String eui64;

    // The field iPv4 pairs with getIPv4 and setIPv4, and the XML element is always IPv4 whatever
    // the accessor spelling.
    @Element(name = "IPv4", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String iPv4;

    @Element(name = "IPv6", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String iPv6;

    // Plain text with no length or digit check, so a value of any form passes through unchanged.
    @Element(name = "IMEI", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String imei;

    @Element(name = "IMSI", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String imsi;

    // Shares its element name with the SystemData field of the same name, but the two are mapped
    // separately.
    @Element(name = "OwnershipNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String ownershipNumber;

    // The only member that is not a string; it maps to a nested DmPairing element rather than to
    // text.
    @Element(name = "PairedAddress", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmPairing pairedAddress;

    // Kept as text, so whatever the document holds is reproduced exactly when the object is
    // written again.
    @Element(name = "PrimAddr", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String primAddr;

    @Element(name = "ShortAddr", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String shortAddr;
    public String getAppEUI() {
        return appEUI;
    }

    public String getCustomizedSerialNumber() {
        return customizedSerialNumber;
    }

    public String getDevAddr() {
        return devAddr;
    }

    public String getEui64() {
        return eui64;
    }

    public String getIPv4() {
        return iPv4;
    }

    public String getIPv6() {
        return iPv6;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getOwnershipNumber() {
        return ownershipNumber;
    }

    public DmPairing getPairedAddress() {
        return pairedAddress;
    }

    public String getPrimAddr() {
        return primAddr;
    }

    public String getShortAddr() {
        return shortAddr;
    }

    public void setAppEUI(String appEUI) {
        this.appEUI = appEUI;
    }

    public void setCustomizedSerialNumber(String customizedSerialNumber) {
        this.customizedSerialNumber = customizedSerialNumber;
    }

    public void setDevAddr(String devAddr) {
        this.devAddr = devAddr;
    }

    public void setEui64(String eui64) {
        this.eui64 = eui64;
    }

    public void setIPv4(String iPv4) {
        this.iPv4 = iPv4;
    }

    public void setIPv6(String iPv6) {
        this.iPv6 = iPv6;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setOwnershipNumber(String ownershipNumber) {
        this.ownershipNumber = ownershipNumber;
    }

    public void setPairedAddress(DmPairing pairedAddress) {
        this.pairedAddress = pairedAddress;
    }

    public void setPrimAddr(String primAddr) {
        this.primAddr = primAddr;
    }

    public void setShortAddr(String shortAddr) {
        this.shortAddr = shortAddr;
    }

}
