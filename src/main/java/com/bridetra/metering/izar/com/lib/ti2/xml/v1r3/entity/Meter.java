/*
 * Maps a meter element that carries only attributes: a required numeric storageId plus optional
 * identification, readout and replacement fields. The Order annotation sets the attribute sequence
 * on output, with storageId first, which differs from the alphabetical field order below. Values
 * are held as read from XML, and dates stay strings that are not interpreted here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "meter")
@Order(attributes = { "storageId", "lastReadoutDate", "additionalInfo", "deviceId", "deviceKey", "deviceNumber",
        "medium", "markedForReplacement", "rfKey", "manualSemanticId" }, elements = {})
public class Meter {

    @Attribute(name = "additionalInfo", required = false)
    private String additionalInfo;
    @Attribute(name = "deviceId", required = false)
    private String deviceId;
    @Attribute(name = "deviceKey", required = false)
    private String deviceKey;
    @Attribute(name = "deviceNumber", required = false)
    private String deviceNumber;
    // Kept as raw text, with no date parsing or format check in this class, so callers must parse
    // it themselves.
    @Attribute(name = "lastReadoutDate", required = false)
    private String lastReadoutDate;
    @Attribute(name = "manualSemanticId", required = false)
    private String manualSemanticId;
    // A Boolean object rather than boolean, so an absent attribute leaves null instead of false,
    // and callers testing it must handle null.
    @Attribute(name = "markedForReplacement", required = false)
    private Boolean markedForReplacement;
    @Attribute(name = "medium", required = false)
    private String medium;
    @Attribute(name = "rfKey", required = false)
    private String rfKey;
    // Required, so reading a meter element without storageId fails, and writing one whose
    // storageId is null is rejected by the serializer. The text must parse as a whole number
    // within long range.
    @Attribute(name = "storageId", required = true)
    private Long storageId;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getLastReadoutDate() {
        return lastReadoutDate;
    }

    public String getManualSemanticId() {
        return manualSemanticId;
    }

    public Boolean getMarkedForReplacement() {
        return markedForReplacement;
    }

    public String getMedium() {
        return medium;
    }

    public String getRfKey() {
        return rfKey;
    }

    public Long getStorageId() {
        return storageId;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setLastReadoutDate(String lastReadoutDate) {
        this.lastReadoutDate = lastReadoutDate;
    }

    public void setManualSemanticId(String manualSemanticId) {
        this.manualSemanticId = manualSemanticId;
    }

    public void setMarkedForReplacement(Boolean markedForReplacement) {
        this.markedForReplacement = markedForReplacement;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setRfKey(String rfKey) {
        this.rfKey = rfKey;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

}
