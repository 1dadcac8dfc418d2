/*
 * Maps one device record to a DmDevice element. Its scalar values are XML attributes, and its two
 * nested objects, moduleInfo and sourceInfo, are child elements. The attributes carry no
 * @Namespace, so they are written unqualified, while the children use the same reference as the
 * root. Every value is boxed, so an absent attribute reads as null and a null one is omitted on
 * write; deviceId is the only required attribute. The getters and setters pass references in and
 * out with no checks.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDevice")
@Order(elements = { "moduleInfo", "sourceInfo" }, attributes = { "logIntervall", "snrMin", "bidirectional", "rssiMax",
        "snrMax", "rssiMin", "lastRecTime", "snrAvg", "customizedName", "alarmMask", "customizedLocation", "rssiAvg",
        "deviceId", "customizedNumber", "lastRecModule", "totalRecCnt", "linkDeviceId", "fixed", "pos", "uploadRecCnt" })
public class DmDevice {

    // Kept as raw text; nothing in this class parses or checks the mask.
    @Attribute(required = false, name = "alarmMask")
    private String alarmMask;

    public String getAlarmMask() {
        return alarmMask;
    }
    
    public void setAlarmMask(String alarmMask) {
        this.alarmMask = alarmMask;
    }

    @Attribute(required = false, name = "bidirectional")
    private Boolean bidirectional;

    public Boolean getBidirectional() {
        return bidirectional;
    }
    
    public void setBidirectional(Boolean bidirectional) {
        this.bidirectional = bidirectional;
    }

    @Attribute(required = false, name = "customizedLocation")
    private String customizedLocation;

    public String getCustomizedLocation() {
        return customizedLocation;
    }
    
    public void setCustomizedLocation(String customizedLocation) {
        this.customizedLocation = customizedLocation;
    }

    @Attribute(required = false, name = "customizedName")
    private String customizedName;

    public String getCustomizedName() {
        return customizedName;
    }
    
    public void setCustomizedName(String customizedName) {
        this.customizedName = customizedName;
    }

    @Attribute(required = false, name = "customizedNumber")
    private String customizedNumber;

    public String getCustomizedNumber() {
        return customizedNumber;
    }
    
    public void setCustomizedNumber(String customizedNumber) {
        this.customizedNumber = customizedNumber;
    }

    // The only required attribute: a DmDevice without deviceId fails to read, and writing while
    // deviceId is null fails.
    @Attribute(required = true, name = "deviceId")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
    
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    // Boxed Boolean, so a missing fixed attribute stays null rather than false, which lets callers
    // tell unset apart from false.
    @Attribute(required = false, name = "fixed")
    private Boolean fixed;

    public Boolean getFixed() {
        return fixed;
    }
    
    public void setFixed(Boolean fixed) {
        this.fixed = fixed;
    }

    // A Long, while the other numeric attributes are Integer, so a value above 2147483647 can
    // still be read here.
    @Attribute(required = false, name = "lastRecModule")
    private Long lastRecModule;

    public Long getLastRecModule() {
        return lastRecModule;
    }
    
    public void setLastRecModule(Long lastRecModule) {
        this.lastRecModule = lastRecModule;
    }

    // Stored as the attribute text. No date or time parsing happens here, so any format reads back
    // unchanged.
    @Attribute(required = false, name = "lastRecTime")
    private String lastRecTime;

    public String getLastRecTime() {
        return lastRecTime;
    }
    
    public void setLastRecTime(String lastRecTime) {
        this.lastRecTime = lastRecTime;
    }

    @Attribute(required = false, name = "linkDeviceId")
    private String linkDeviceId;

    public String getLinkDeviceId() {
        return linkDeviceId;
    }
    
    public void setLinkDeviceId(String linkDeviceId) {
        this.linkDeviceId = linkDeviceId;
    }

    // The attribute name is given explicitly, so the field can be renamed without changing the
    // XML. The name string itself must stay logIntervall to match documents.
    @Attribute(required = false, name = "logIntervall")
    private Integer logIntervall;

    public Integer getLogIntervall() {
        return logIntervall;
    }
    
    public void setLogIntervall(Integer logIntervall) {
        this.logIntervall = logIntervall;
    }

    // An optional, namespace-qualified child element, unlike the attributes around it; a null
    // value leaves it out of the output.
    @Element(required = false, name = "moduleInfo")
    @Namespace(reference = "http://www.vendor.example/")
    private DmModuleInfo moduleInfo;

    public DmModuleInfo getModuleInfo() {
        return moduleInfo;
    }
    
    public void setModuleInfo(DmModuleInfo moduleInfo) {
        this.moduleInfo = moduleInfo;
    }

    @Attribute(required = false, name = "pos")
    private Integer pos;

    public Integer getPos() {
        return pos;
    }
    
    public void setPos(Integer pos) {
        this.pos = pos;
    }

    // The rssi and snr minimum, maximum and average values are separate optional Integer
    // attributes. Each is read and written on its own, and none is derived from or checked against
    // the others.
    @Attribute(required = false, name = "rssiAvg")
    private Integer rssiAvg;

    public Integer getRssiAvg() {
        return rssiAvg;
    }
    
    public void setRssiAvg(Integer rssiAvg) {
        this.rssiAvg = rssiAvg;
    }

    @Attribute(required = false, name = "rssiMax")
    private Integer rssiMax;

    public Integer getRssiMax() {
        return rssiMax;
    }
    
    public void setRssiMax(Integer rssiMax) {
        this.rssiMax = rssiMax;
    }

    @Attribute(required = false, name = "rssiMin")
    private Integer rssiMin;

    public Integer getRssiMin() {
        return rssiMin;
    }
    
    public void setRssiMin(Integer rssiMin) {
        this.rssiMin = rssiMin;
    }

    @Attribute(required = false, name = "snrAvg")
    private Integer snrAvg;

    public Integer getSnrAvg() {
        return snrAvg;
    }
    
    public void setSnrAvg(Integer snrAvg) {
        this.snrAvg = snrAvg;
    }

    @Attribute(required = false, name = "snrMax")
    private Integer snrMax;

    public Integer getSnrMax() {
        return snrMax;
    }
    
    public void setSnrMax(Integer snrMax) {
        this.snrMax = snrMax;
    }

    @Attribute(required = false, name = "snrMin")
    private Integer snrMin;

    public Integer getSnrMin() {
        return snrMin;
    }
    
    public void setSnrMin(Integer snrMin) {
        this.snrMin = snrMin;
    }

    @Element(required = false, name = "sourceInfo")
    @Namespace(reference = "http://www.vendor.example/")
    private DmSourceInfo sourceInfo;

    public DmSourceInfo getSourceInfo() {
        return sourceInfo;
    }
    
    public void setSourceInfo(DmSourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    // A counter held as an Integer attribute; non-numeric text such as 12a fails to read rather
    // than yielding null.
    @Attribute(required = false, name = "totalRecCnt")
    private Integer totalRecCnt;

    public Integer getTotalRecCnt() {
        return totalRecCnt;
    }
    
    public void setTotalRecCnt(Integer totalRecCnt) {
        this.totalRecCnt = totalRecCnt;
    }

    @Attribute(required = false, name = "uploadRecCnt")
    private Integer uploadRecCnt;

    public Integer getUploadRecCnt() {
        return uploadRecCnt;
    }
    
    public void setUploadRecCnt(Integer uploadRecCnt) {
        this.uploadRecCnt = uploadRecCnt;
    }

}
