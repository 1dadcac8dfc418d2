/*
 * Maps the DmDeviceAction XML element, in the shared namespace, onto a bean with nineteen fields,
 * each holding one optional action child. Simple XML fills the fields by reflection when reading
 * and skips every null field when writing, so the non-null fields are exactly the actions a
 * document carries. The @Order list, not the field order, sets the sequence in which children are
 * written. The class itself puts no limit on how many actions are set at once.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Device action request.
 * 
 */
@Root(name = "DmDeviceAction")
@Namespace(reference = "http://www.bridetra-metering.com/")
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
        "nsmRemoveFromKeyList"
})
public class DmDeviceAction {


	// Fields are declared alphabetically but written in the @Order sequence. With both reboot and
	// setPassword set, setPassword comes out first because it heads that list. Each name in @Order
	// has to match an element name declared here, so renaming one means renaming the other as
	// well.
	@Element(name = "activateLicense", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionActivateLicense activateLicense;

    // With required = false, a missing child leaves its field null on read instead of failing the
    // parse.
    @Element(name = "clearTamperDetectionEvents", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionClearTamperDetectionEvents clearTamperDetectionEvents;

    @Element(name = "execTestUpload", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionExecTestUpload execTestUpload;

	@Element(name = "getCfg", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetCfg getCfg;

	@Element(name = "getDeviceList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetDeviceList getDeviceList;

	@Element(name = "getLog", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetLog getLog;

	@Element(name = "getReceptionList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetReceptionList getReceptionList;

    // The four nsm key-list actions are declared as get, remove, reset, update but written as get,
    // reset, update, remove, following @Order. With nsmGetKeyList and nsmRemoveFromKeyList both
    // set, the get element comes before the remove element.
    @Element(name = "nsmGetKeyList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionNsmGetKeyList nsmGetKeyList;

    @Element(name = "nsmRemoveFromKeyList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionNsmRemoveFromKeyList nsmRemoveFromKeyList;

    @Element(name = "nsmResetKeyList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionNsmResetKeyList nsmResetKeyList;

    // The element name is nsmUpdateKeyList while the payload type is DmActionNsmUpsertKeyList. The
    // XML name comes only from this annotation, so renaming the field or the type leaves the wire
    // format unchanged.
    @Element(name = "nsmUpdateKeyList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionNsmUpsertKeyList nsmUpdateKeyList;

    // XML names are case-sensitive, so this field binds only a lower-case reboot element.
    @Element(name = "reboot", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionReboot reboot;

    // registerG5 and unregisterG5 are separate fields, so both can be non-null at once; @Order
    // then writes registerG5 first.
    @Element(name = "registerG5", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionRegisterG5 registerG5;

	@Element(name = "setCfg", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionSetCfg setCfg;

	@Element(name = "setPassword", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionSetPassword setPassword;

    @Element(name = "setSystemTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionSetSystemTime setSystemTime;

	@Element(name = "shutdown", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionShutdown shutdown;

    @Element(name = "unregisterG5", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmActionUnregisterG5 unregisterG5;

	@Element(name = "upgradeFirmware", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionUpgradeFirmware upgradeFirmware;


	// Simple XML calls this no-argument constructor reflectively to create the object before it
	// fills the fields, so deserialization depends on it.
	public DmDeviceAction() {
		super();
	}

	// Getters return null whenever the matching child was absent from the parsed document, so
	// callers test each one to find which actions a request holds.
	public DmActionActivateLicense getActivateLicense() {
		return activateLicense;
	}

    public DmActionClearTamperDetectionEvents getClearTamperDetectionEvents() {
        return clearTamperDetectionEvents;
    }

    public DmActionExecTestUpload getExecTestUpload() {
        return execTestUpload;
    }

	public DmActionGetCfg getGetCfg() {
		return getCfg;
	}

    public DmActionGetDeviceList getGetDeviceList() {
        return getDeviceList;
    }

    public DmActionGetLog getGetLog() {
        return getLog;
    }

    public DmActionGetReceptionList getGetReceptionList() {
        return getReceptionList;
    }

    public DmActionNsmGetKeyList getNsmGetKeyList() {
        return nsmGetKeyList;
    }

    public DmActionNsmRemoveFromKeyList getNsmRemoveFromKeyList() {
        return nsmRemoveFromKeyList;
    }

    public DmActionNsmResetKeyList getNsmResetKeyList() {
        return nsmResetKeyList;
    }

    public DmActionNsmUpsertKeyList getNsmUpdateKeyList() {
        return nsmUpdateKeyList;
    }

    public DmActionReboot getReboot() {
        return reboot;
    }

    public DmActionRegisterG5 getRegisterG5() {
        return registerG5;
    }

    public DmActionSetCfg getSetCfg() {
        return setCfg;
    }

    public DmActionSetPassword getSetPassword() {
        return setPassword;
    }

    public DmActionSetSystemTime getSetSystemTime() {
        return setSystemTime;
    }

    public DmActionShutdown getShutdown() {
        return shutdown;
    }

    public DmActionUnregisterG5 getUnregisterG5() {
        return unregisterG5;
    }

    public DmActionUpgradeFirmware getUpgradeFirmware() {
        return upgradeFirmware;
    }

	// Setters store the reference as given, and passing null drops that child from the next
	// serialized document.
	public void setActivateLicense(DmActionActivateLicense activateLicense) {
		this.activateLicense = activateLicense;
	}

    public void setClearTamperDetectionEvents(DmActionClearTamperDetectionEvents clearTamperDetectionEvents) {
        this.clearTamperDetectionEvents = clearTamperDetectionEvents;
    }

    public void setExecTestUpload(DmActionExecTestUpload execTestUpload) {
        this.execTestUpload = execTestUpload;
    }

    public void setGetCfg(DmActionGetCfg getCfg) {
        this.getCfg = getCfg;
    }

    public void setGetDeviceList(DmActionGetDeviceList getDeviceList) {
        this.getDeviceList = getDeviceList;
    }

    public void setGetLog(DmActionGetLog getLog) {
        this.getLog = getLog;
    }

    public void setGetReceptionList(DmActionGetReceptionList getReceptionList) {
        this.getReceptionList = getReceptionList;
    }

    public void setNsmGetKeyList(DmActionNsmGetKeyList nsmGetKeyList) {
        this.nsmGetKeyList = nsmGetKeyList;
    }

    public void setNsmRemoveFromKeyList(DmActionNsmRemoveFromKeyList nsmRemoveFromKeyList) {
        this.nsmRemoveFromKeyList = nsmRemoveFromKeyList;
    }

    public void setNsmResetKeyList(DmActionNsmResetKeyList nsmResetKeyList) {
        this.nsmResetKeyList = nsmResetKeyList;
    }

    public void setNsmUpdateKeyList(DmActionNsmUpsertKeyList nsmUpdateKeyList) {
        this.nsmUpdateKeyList = nsmUpdateKeyList;
    }

    public void setReboot(DmActionReboot reboot) {
        this.reboot = reboot;
    }

    public void setRegisterG5(DmActionRegisterG5 registerG5) {
        this.registerG5 = registerG5;
    }

	public void setSetCfg(DmActionSetCfg setCfg) {
		this.setCfg = setCfg;
	}

	public void setSetPassword(DmActionSetPassword setPassword) {
		this.setPassword = setPassword;
	}

    public void setSetSystemTime(DmActionSetSystemTime setSystemTime) {
        this.setSystemTime = setSystemTime;
    }

    public void setShutdown(DmActionShutdown shutdown) {
        this.shutdown = shutdown;
    }

    public void setUnregisterG5(DmActionUnregisterG5 unregisterG5) {
        this.unregisterG5 = unregisterG5;
    }

    public void setUpgradeFirmware(DmActionUpgradeFirmware upgradeFirmware) {
        this.upgradeFirmware = upgradeFirmware;
    }


}
