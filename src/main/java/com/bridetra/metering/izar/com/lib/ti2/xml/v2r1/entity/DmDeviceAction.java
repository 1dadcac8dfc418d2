/*
 * Maps a DmDeviceAction element that groups optional action requests. Each is a separate,
 * namespace-qualified child element of its own type: shutdown, reboot, export, connCheck,
 * firmwareUpdate, getLogs and resetModules. Any subset may be present, and nothing in this class
 * limits how many are set at once. Absent actions stay null because, unlike the list getters in
 * the other entities here, these getters create nothing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Children are written in the order shutdown, reboot, export, connCheck, firmwareUpdate, getLogs,
 * resetModules, which differs from field declaration order.
 */
@Root(name = "DmDeviceAction")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "shutdown", "reboot", "export", "connCheck", "firmwareUpdate", "getLogs", "resetModules" }, attributes = {})
public class DmDeviceAction {
    @Element(name = "connCheck", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionConnectionCheck connCheck;
    
    @Element(name = "export", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionExport export;
    
    @Element(name = "firmwareUpdate", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionFirmwareUpdate firmwareUpdate;
    
    // The field shares its name with the getLogs element, which is why its accessor reads
    // getGetLogs. Simple maps the annotated field itself, so renaming the accessor would not
    // change the XML.
    @Element(name = "getLogs", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionGetLog getLogs;
    
    @Element(name = "reboot", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionReboot reboot;
    
    @Element(name = "resetModules", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionResetModules resetModules;
    
    @Element(name = "shutdown", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionShutdown shutdown;
    
    // Returns null when the document had no connCheck element or it was never set. The other
    // action getters behave the same way, so each action needs a null test before its members are
    // read.
    public DmActionConnectionCheck getConnCheck() {
        return connCheck;
    }
    
    public DmActionExport getExport() {
        return export;
    }
    
    public DmActionFirmwareUpdate getFirmwareUpdate() {
        return firmwareUpdate;
    }
    
    public DmActionGetLog getGetLogs() {
        return getLogs;
    }
    
    public DmActionReboot getReboot() {
        return reboot;
    }
    
    public DmActionResetModules getResetModules() {
        return resetModules;
    }
    
    public DmActionShutdown getShutdown() {
        return shutdown;
    }
    
    public void setConnCheck(DmActionConnectionCheck connCheck) {
        this.connCheck = connCheck;
    }
    
    public void setExport(DmActionExport export) {
        this.export = export;
    }
    
    public void setFirmwareUpdate(DmActionFirmwareUpdate firmwareUpdate) {
        this.firmwareUpdate = firmwareUpdate;
    }
    
    public void setGetLogs(DmActionGetLog getLogs) {
        this.getLogs = getLogs;
    }
    
    public void setReboot(DmActionReboot reboot) {
        this.reboot = reboot;
    }
    
    public void setResetModules(DmActionResetModules resetModules) {
        this.resetModules = resetModules;
    }
    
    public void setShutdown(DmActionShutdown shutdown) {
        this.shutdown = shutdown;
    }
    
}
