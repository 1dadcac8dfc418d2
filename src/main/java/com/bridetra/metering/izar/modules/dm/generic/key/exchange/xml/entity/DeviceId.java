/*
 * Maps the DeviceId element, which identifies one device through any mix of optional identifiers:
 * EUI64, IMEI, a structured M-Bus address, DIN address, AppEUI, DevAddr, short and primary
 * addresses, IMSI, SPDE, customized serial and ownership numbers, plus a key value field. Simple
 * reads and writes each child in the @Order sequence, and an absent element leaves its field null.
 * Since every child is optional, no single identifier is guaranteed present, so callers must test
 * each one they rely on.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DeviceId")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "EUI64", "IMEI", "MbusAddress", "DinAddress", "AppEUI", "DevAddr", "ShortAddr", "PrimAddr", "IMSI", "SPDE", "CustomizedSerialNumber", "OwnershipNumber", "KeyValue"})
public class DeviceId {

    // Identifiers are kept as plain strings exactly as they appear in the XML; nothing here checks
    // their length, format or character set.
    @Element(name = "EUI64", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String eui64;

    @Element(name = "IMEI", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String imei;

    // The M-Bus address is the only identifier with its own structured type, so it is written as a
    // nested element rather than as text.
    @Element(name = "MbusAddress", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private MbusAddress mbusAddress;

    @Element(name = "DinAddress", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String dinAddress;

    @Element(name = "AppEUI", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String appEUI;

    @Element(name = "DevAddr", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String devAddr;

    @Element(name = "ShortAddr", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String shortAddr;

    @Element(name = "PrimAddr", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String primAddr;

    @Element(name = "IMSI", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String imsi;

    @Element(name = "SPDE", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String spde;

    @Element(name = "CustomizedSerialNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String customizedSerialNumber;

    @Element(name = "OwnershipNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String ownershipNumber;

    // KeyValue uses DmAdditionalField from the ti2 entity package, not a type from this package,
    // so its layout is defined there.
    @Element(name = "KeyValue", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAdditionalField keyValue;



    // Getters return the stored values unchanged, giving null for every element that was missing
    // from the read document or never set.
    public String getAppEUI() {
        return appEUI;
    }

    public String getCustomizedSerialNumber() {
        return customizedSerialNumber;
    }

    public String getDevAddr() {
        return devAddr;
    }

    public String getDinAddress() {
        return dinAddress;
    }

    public String getEui64() {
        return eui64;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public DmAdditionalField getKeyValue() {
        return keyValue;
    }

    public MbusAddress getMbusAddress() {
        return mbusAddress;
    }

    public String getOwnershipNumber() {
        return ownershipNumber;
    }

    public String getPrimAddr() {
        return primAddr;
    }

    public String getShortAddr() {
        return shortAddr;
    }

    public String getSpde() {
        return spde;
    }

    // Setters store the value as given, including null, which makes Simple leave that optional
    // element out on the next write.
    public void setAppEUI(String appEUI) {
        this.appEUI = appEUI;
    }

    public void setCustomizedSerialNumber(String customizedSerialNumber) {
        this.customizedSerialNumber = customizedSerialNumber;
    }

    public void setDevAddr(String devAddr) {
        this.devAddr = devAddr;
    }

    public void setDinAddress(String dinAddress) {
        this.dinAddress = dinAddress;
    }

    public void setEui64(String eui64) {
        this.eui64 = eui64;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setKeyValue(DmAdditionalField keyValue) {
        this.keyValue = keyValue;
    }

    public void setMbusAddress(MbusAddress mbusAddress) {
        this.mbusAddress = mbusAddress;
    }

    public void setOwnershipNumber(String ownershipNumber) {
        this.ownershipNumber = ownershipNumber;
    }

    public void setPrimAddr(String primAddr) {
        this.primAddr = primAddr;
    }

    public void setShortAddr(String shortAddr) {
        this.shortAddr = shortAddr;
    }

    public void setSpde(String spde) {
        this.spde = spde;
    }

}
