/*
 * Holds the reply to a device-management action as a Simple XML element in the bridetra namespace,
 * with one optional child element per action kind. When reading, the serializer fills only the
 * fields whose child elements are present and leaves the rest null. When writing, it emits each
 * non-null field in the sequence set by the @Order list. A reader can therefore tell which action
 * a reply answers by which getter returns non-null. No field is validated or defaulted, so the
 * accessors read and write the same fields the serializer uses.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionResult")
@Order(elements = {
        "setPassword",
        "setCfg",
        "getCfg",
        "getReceptionList",
        "getDeviceList",
        "setSystemTime",
        "getLog",
        "reboot",
        "shutdown",
        "activateLicense",
        "upgradeFirmware",
        "execTestUpload",
        "clearTamperDetectionEvents",
        "registerG5",
        "unregisterG5",
        "nsmGetKeyList",
        "nsmResetKeyList",
        "nsmUpdateKeyList",
        "nsmRemoveFromKeyList",
})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionResult {
    // Every child is required = false. A reply that lacks an element still deserializes, and that
    // field stays null. Each child carries the same namespace reference as the root element.
    @Element(name = "setPassword", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResult setPassword;

    // setCfg is read into DmResultGetCfg, the same type used by getCfg and activateLicense, so
    // these three replies share one shape.
    @Element(name = "setCfg", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultGetCfg setCfg;

    @Element(name = "getCfg", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultGetCfg getCfg;

    // getReceptionList and getDeviceList both map to DmResultGetDeviceList. Only the XML element
    // name tells them apart.
    @Element(name = "getReceptionList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultGetDeviceList getReceptionList;

    @Element(name = "getDeviceList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultGetDeviceList getDeviceList;

    // setSystemTime, reboot, shutdown, setPassword, execTestUpload and clearTamperDetectionEvents
    // all use the plain DmResult type and carry no action-specific payload type.
    @Element(name = "setSystemTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResult setSystemTime;

    @Element(name = "getLog", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultGetLog getLog;

    @Element(name = "reboot", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResult reboot;

    @Element(name = "shutdown", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResult shutdown;

    @Element(name = "activateLicense", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultGetCfg activateLicense;

    @Element(name = "upgradeFirmware", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultUpgradeFirmware upgradeFirmware;

    @Element(name = "execTestUpload", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResult execTestUpload;

    @Element(name = "clearTamperDetectionEvents", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResult clearTamperDetectionEvents;

    // registerG5 and unregisterG5 each have their own result type, unlike the plain DmResult
    // actions above.
    @Element(name = "registerG5", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultRegisterG5 registerG5;

    @Element(name = "unregisterG5", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultUnregisterG5 unregisterG5;

    @Element(name = "nsmGetKeyList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultNsmGetKeyList nsmGetKeyList;

    @Element(name = "nsmResetKeyList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultNsmResetKeyList nsmResetKeyList;

    // The element named nsmUpdateKeyList is read into a DmResultNsmUpsertKeyList, so the XML
    // element name and the Java type name differ here.
    @Element(name = "nsmUpdateKeyList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultNsmUpsertKeyList nsmUpdateKeyList;

    @Element(name = "nsmRemoveFromKeyList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmResultNsmRemoveFromKeyList nsmRemoveFromKeyList;

    // Each getter returns the field as stored, which is null when the element was absent from the
    // parsed XML. Each setter replaces the field with no checks. Passing null removes that element
    // from the next serialization, because every child is optional.
    public DmResult getClearTamperDetectionEvents() {
        return clearTamperDetectionEvents;
    }

    public DmResult getExecTestUpload() {
        return execTestUpload;
    }

    public DmResultGetCfg getGetCfg() {
        return getCfg;
    }

    public DmResultGetDeviceList getGetDeviceList() {
        return getDeviceList;
    }

    public DmResultGetLog getGetLog() {
        return getLog;
    }

    public DmResultGetDeviceList getGetReceptionList() {
        return getReceptionList;
    }

    public DmResult getReboot() {
        return reboot;
    }

    public DmResultRegisterG5 getRegisterG5() {
        return registerG5;
    }

    public DmResultGetCfg getSetCfg() {
        return setCfg;
    }

    public DmResult getSetPassword() {
        return setPassword;
    }

    public DmResult getSetSystemTime() {
        return setSystemTime;
    }

    public DmResult getShutdown() {
        return shutdown;
    }

    public DmResultUnregisterG5 getUnregisterG5() {
        return unregisterG5;
    }

    public void setClearTamperDetectionEvents(DmResult clearTamperDetectionEvents) {
        this.clearTamperDetectionEvents = clearTamperDetectionEvents;
    }

    public void setExecTestUpload(DmResult execTestUpload) {
        this.execTestUpload = execTestUpload;
    }

    public void setGetCfg(DmResultGetCfg getCfg) {
        this.getCfg = getCfg;
    }

    public void setGetDeviceList(DmResultGetDeviceList getDeviceList) {
        this.getDeviceList = getDeviceList;
    }

    public void setGetLog(DmResultGetLog getLog) {
        this.getLog = getLog;
    }

    public void setGetReceptionList(DmResultGetDeviceList getReceptionList) {
        this.getReceptionList = getReceptionList;
    }

    public void setReboot(DmResult reboot) {
        this.reboot = reboot;
    }

    public void setRegisterG5(DmResultRegisterG5 registerG5) {
        this.registerG5 = registerG5;
    }

    public void setSetCfg(DmResultGetCfg setCfg) {
        this.setCfg = setCfg;
    }

    public void setSetPassword(DmResult setPassword) {
        this.setPassword = setPassword;
    }

    public void setSetSystemTime(DmResult setSystemTime) {
        this.setSystemTime = setSystemTime;
    }

    public void setShutdown(DmResult shutdown) {
        this.shutdown = shutdown;
    }

    public void setUnregisterG5(DmResultUnregisterG5 unregisterG5) {
        this.unregisterG5 = unregisterG5;
    }

    // upgradeFirmware and the nsm* accessors that follow use the same convention: null means the
    // element is absent.
    public DmResultUpgradeFirmware getUpgradeFirmware() {
        return upgradeFirmware;
    }

    public void setUpgradeFirmware(DmResultUpgradeFirmware upgradeFirmware) {
        this.upgradeFirmware = upgradeFirmware;
    }

    public DmResultGetCfg getActivateLicense() {
        return activateLicense;
    }

    public void setActivateLicense(DmResultGetCfg activateLicense) {
        this.activateLicense = activateLicense;
    }

    public DmResultNsmGetKeyList getNsmGetKeyList() {
        return nsmGetKeyList;
    }

    public void setNsmGetKeyList(DmResultNsmGetKeyList nsmGetKeyList) {
        this.nsmGetKeyList = nsmGetKeyList;
    }

    public DmResultNsmResetKeyList getNsmResetKeyList() {
        return nsmResetKeyList;
    }

    public void setNsmResetKeyList(DmResultNsmResetKeyList nsmResetKeyList) {
        this.nsmResetKeyList = nsmResetKeyList;
    }

    public DmResultNsmUpsertKeyList getNsmUpdateKeyList() {
        return nsmUpdateKeyList;
    }

    public void setNsmUpdateKeyList(DmResultNsmUpsertKeyList nsmUpdateKeyList) {
        this.nsmUpdateKeyList = nsmUpdateKeyList;
    }

    public DmResultNsmRemoveFromKeyList getNsmRemoveFromKeyList() {
        return nsmRemoveFromKeyList;
    }

    public void setNsmRemoveFromKeyList(DmResultNsmRemoveFromKeyList nsmRemoveFromKeyList) {
        this.nsmRemoveFromKeyList = nsmRemoveFromKeyList;
    }
}
