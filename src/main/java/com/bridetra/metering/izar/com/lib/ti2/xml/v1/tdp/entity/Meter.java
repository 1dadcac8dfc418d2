/*
 * Maps a meter element that describes one device through ten optional string attributes and no
 * children. @Order fixes the output sequence from storageId through manualSemanticId, matching the
 * declaration order. All values, including dates, flags and keys, are raw strings with no parsing,
 * so format checks belong to callers. Accessors only read and store fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "meter")
@Order(elements = {}, attributes = {"storageId", "lastReadoutDate", "additionalInfo", "deviceId", "deviceKey", "deviceNumber", "medium", "markedForReplacement", "rfKey", "manualSemanticId"})
public class Meter {
        
    @Attribute(name="storageId", required=false)
    private String storageId;
    
    // lastReadoutDate is text in whatever format the XML carried, and it is not compared or
    // converted here.
    @Attribute(name="lastReadoutDate", required=false)
    private String lastReadoutDate;
    
    @Attribute(name="additionalInfo", required=false)
    private String additionalInfo;
    
    // deviceId, deviceKey and deviceNumber are three independent optional attributes; none is
    // derived from another.
    @Attribute(name="deviceId", required=false)
    private String deviceId;
    
    @Attribute(name="deviceKey", required=false)
    private String deviceKey;
    
    @Attribute(name="deviceNumber", required=false)
    private String deviceNumber;
    
    // medium is a free string, so any value in the XML is accepted and nothing maps it to a fixed
    // set.
    @Attribute(name="medium", required=false)
    private String medium;
    
    // A string, not a boolean, so values such as true, 1 or an empty string are stored unchanged
    // and read back exactly as written.
    @Attribute(name="markedForReplacement", required=false)
    private String markedForReplacement;
    
    // rfKey is kept exactly as given, with no decoding or length check.
    @Attribute(name="rfKey", required=false)
    private String rfKey;
    
    // manualSemanticId is independent of HistoricValue.semanticId, and nothing here keeps the two
    // in step.
    @Attribute(name="manualSemanticId", required=false)
    private String manualSemanticId;
    
// Default/Generated implementation *
//----------------------------------------
    public String getAdditionalInfo() {
        return this.additionalInfo;
    }
    public String getDeviceId() {
        return this.deviceId;
    }
    public String getDeviceKey() {
        return this.deviceKey;
    }
    public String getDeviceNumber() {
        return this.deviceNumber;
    }
    public String getLastReadoutDate() {
        return this.lastReadoutDate;
    }
    public String getManualSemanticId() {
        return this.manualSemanticId;
    }
    public String getMarkedForReplacement() {
        return this.markedForReplacement;
    }
    public String getMedium() {
        return this.medium;
    }
    public String getRfKey() {
        return this.rfKey;
    }
    public String getStorageId() {
        return this.storageId;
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
    public void setMarkedForReplacement(String markedForReplacement) {
        this.markedForReplacement = markedForReplacement;
    }
    public void setMedium(String medium) {
        this.medium = medium;
    }
    public void setRfKey(String rfKey) {
        this.rfKey = rfKey;
    }
    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
