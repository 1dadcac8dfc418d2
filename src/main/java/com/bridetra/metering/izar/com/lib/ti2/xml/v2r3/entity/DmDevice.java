/*
 * Represents one device as a DmDevice XML element whose scalar properties are all attributes and
 * whose children are inline module entries followed by inline sourceIds entries. Only deviceId is
 * required. Every other attribute uses a boxed type, so one missing from the XML stays null
 * instead of becoming false or 0, and a null attribute is left out when writing. The two list
 * getters create empty lists on demand, so they never return null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * generic device representation
 */
@Root(name = "DmDevice")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"module", "sourceIds"}, attributes = {"logIntervall", "bidirectional", "lastRecTime",
        "customizedName", "alarmMask", "customizedLocation", "deviceId", "customizedNumber", "lastRecModule",
        "totalRecCnt", "linkDeviceId", "fixed", "uploadRecCnt",})
public class DmDevice {

    // alarmMask is kept as a string, so its format is not checked here.
    @Attribute(name = "alarmMask", required = false)
    private String alarmMask;

    @Attribute(name = "bidirectional", required = false)
    private Boolean bidirectional;

    @Attribute(name = "customizedLocation", required = false)
    private String customizedLocation;

    @Attribute(name = "customizedName", required = false)
    private String customizedName;

    @Attribute(name = "customizedNumber", required = false)
    private String customizedNumber;

    // The only required attribute: reading a device without deviceId fails, and writing one with
    // it null is rejected.
    @Attribute(name = "deviceId", required = true)
    private String deviceId;

    @Attribute(name = "fixed", required = false)
    private Boolean fixed;

    // lastRecModule is a Long, unlike the Integer counters below, so it can hold values beyond
    // 2147483647.
    @Attribute(name = "lastRecModule", required = false)
    private Long lastRecModule;

    // lastRecTime is a raw string; no date parsing happens in this class.
    @Attribute(name = "lastRecTime", required = false)
    private String lastRecTime;

    @Attribute(name = "linkDeviceId", required = false)
    private String linkDeviceId;

    // The attribute name keeps the spelling logIntervall, so the XML must use that exact name.
    @Attribute(name = "logIntervall", required = false)
    private Integer logIntervall;

    // Inline list: each DmModule becomes its own module element directly under DmDevice, written
    // before any sourceIds.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "module", entry = "module")
    private List<DmModule> module = null;

    // Each Byte becomes a separate sourceIds element holding its number; for example, ids 1 and 5
    // give two sibling sourceIds elements. Values must fit in -128..127.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "sourceIds", entry = "sourceIds")
    private List<Byte> sourceIds = null;

    // Integer counters: totalRecCnt and uploadRecCnt each reach at most 2147483647 and stay null
    // when absent.
    @Attribute(name = "totalRecCnt", required = false)
    private Integer totalRecCnt;

    @Attribute(name = "uploadRecCnt", required = false)
    private Integer uploadRecCnt;

    public String getAlarmMask() {
        return alarmMask;
    }

    public Boolean getBidirectional() {
        return bidirectional;
    }

    public String getCustomizedLocation() {
        return customizedLocation;
    }

    public String getCustomizedName() {
        return customizedName;
    }

    public String getCustomizedNumber() {
        return customizedNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Boolean getFixed() {
        return fixed;
    }

    public Long getLastRecModule() {
        return lastRecModule;
    }

    public String getLastRecTime() {
        return lastRecTime;
    }

    public String getLinkDeviceId() {
        return linkDeviceId;
    }

    public Integer getLogIntervall() {
        return logIntervall;
    }

    // Lazily creates and stores an empty list, so callers can add modules to the returned list and
    // those modules will be serialized.
    public List<DmModule> getModule() {
        if (module == null) {
            module = new ArrayList<DmModule>();
        }
        return module;
    }

    // Uses the same lazy creation as getModule, here for the source id list.
    public List<Byte> getSourceIds() {
        if (sourceIds == null) {
            sourceIds = new ArrayList<Byte>();
        }
        return sourceIds;
    }

    public Integer getTotalRecCnt() {
        return totalRecCnt;
    }

    public Integer getUploadRecCnt() {
        return uploadRecCnt;
    }

    public void setAlarmMask(String alarmMask) {
        this.alarmMask = alarmMask;
    }

    public void setBidirectional(Boolean bidirectional) {
        this.bidirectional = bidirectional;
    }

    public void setCustomizedLocation(String customizedLocation) {
        this.customizedLocation = customizedLocation;
    }

    public void setCustomizedName(String customizedName) {
        this.customizedName = customizedName;
    }

    public void setCustomizedNumber(String customizedNumber) {
        this.customizedNumber = customizedNumber;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFixed(Boolean fixed) {
        this.fixed = fixed;
    }

    public void setLastRecModule(Long lastRecModule) {
        this.lastRecModule = lastRecModule;
    }

    public void setLastRecTime(String lastRecTime) {
        this.lastRecTime = lastRecTime;
    }

    public void setLinkDeviceId(String linkDeviceId) {
        this.linkDeviceId = linkDeviceId;
    }

    public void setLogIntervall(Integer logIntervall) {
        this.logIntervall = logIntervall;
    }

    public void setModule(List<DmModule> module) {
        this.module = module;
    }

    public void setSourceIds(List<Byte> sourceIds) {
        this.sourceIds = sourceIds;
    }

    public void setTotalRecCnt(Integer totalRecCnt) {
        this.totalRecCnt = totalRecCnt;
    }

    public void setUploadRecCnt(Integer uploadRecCnt) {
        this.uploadRecCnt = uploadRecCnt;
    }

}
