package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Container for one device request, with every action as an optional child element. Absent actions
 * stay null when read, and null actions are left out when written. The order annotation, not the
 * declaration order, decides the written sequence, which follows DmDeviceActionId. Each name in
 * that list must match an element name declared here, so rename both together.
 */
@Root(name = "DmDeviceAction")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"getFeatureSet","setCfg","getCfg","getReceptionList","getDeviceList","setSystemTime","getSystemTime","getUpTime","getLog","streamLog","reboot","shutdown","upgradeFirmware","execTestUpload"}, attributes = {})
public class DmDeviceAction  {

	/**
     * 	Action execTestUpload
     */
	@Element(name = "execTestUpload", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionExecTestUpload execTestUpload;
	
	/**
     * 	Action getCfg
     */
	@Element(name = "getCfg", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetCfg getCfg;
	
	/**
     * 	Action getDeviceList
     */
	@Element(name = "getDeviceList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetDeviceList getDeviceList;
	
	/**
     * 	Action getFeatureSet
     */
	@Element(name = "getFeatureSet", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetFeatureSet getFeatureSet;
	
	/**
     * 	Action getLog
     */
	@Element(name = "getLog", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetLog getLog;
	
	/**
     * 	Action getReceptionList
     */
	@Element(name = "getReceptionList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetReceptionList getReceptionList;
	
	/**
     * 	Action getSystemTime
     */
	@Element(name = "getSystemTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetSystemTime getSystemTime;
	
	/**
     * 	Action getUpTime
     */
	@Element(name = "getUpTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionGetUpTime getUpTime;
	
	/**
     * 	Action reboot
     */
	@Element(name = "reboot", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionReboot reboot;
	
	/**
     * 	Action setCfg
     */
	@Element(name = "setCfg", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionSetCfg setCfg;
	
	/**
     * 	Action setSystemTime
     */
	@Element(name = "setSystemTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionSetSystemTime setSystemTime;
	
	/**
     * 	Action shutdown
     */
	@Element(name = "shutdown", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionShutdown shutdown;
	
	/**
     * 	Action streamLog
     */
	@Element(name = "streamLog", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionStreamLog streamLog;
	
	/**
     * 	Action upgradeFirmware
     */
	@Element(name = "upgradeFirmware", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionUpgradeFirmware upgradeFirmware;
	
	// The serializer needs a no-argument constructor because it creates the object by reflection
	// and fills the fields directly without calling the setters.
	public DmDeviceAction() {
		super();
	}
	
	/**
     * Gets the value of the execTestUpload property.
     *     
     */
	public DmActionExecTestUpload getExecTestUpload() {
		// A null result means the document had no execTestUpload element.
		return execTestUpload;
	}
	
	/**
     * Gets the value of the getCfg property.
     *     
     */
	public DmActionGetCfg getGetCfg() {
		// The accessor names repeat the prefix because the element names themselves start with get
		// or set, so getGetCfg returns the getCfg action.
		return getCfg;
	}
	
	/**
     * Gets the value of the getDeviceList property.
     *     
     */
	public DmActionGetDeviceList getGetDeviceList() {
		return getDeviceList;
	}
	
	/**
     * Gets the value of the getFeatureSet property.
     *     
     */
	public DmActionGetFeatureSet getGetFeatureSet() {
		return getFeatureSet;
	}
	
	/**
     * Gets the value of the getLog property.
     *     
     */
	public DmActionGetLog getGetLog() {
		return getLog;
	}
	
	/**
     * Gets the value of the getReceptionList property.
     *     
     */
	public DmActionGetReceptionList getGetReceptionList() {
		return getReceptionList;
	}
	
	/**
     * Gets the value of the getSystemTime property.
     *     
     */
	public DmActionGetSystemTime getGetSystemTime() {
		return getSystemTime;
	}
	
	/**
     * Gets the value of the getUpTime property.
     *     
     */
	public DmActionGetUpTime getGetUpTime() {
		return getUpTime;
	}
	
	/**
     * Gets the value of the reboot property.
     *     
     */
	public DmActionReboot getReboot() {
		// Null unless a reboot element was read or set.
		return reboot;
	}
	
	/**
     * Gets the value of the setCfg property.
     *     
     */
	public DmActionSetCfg getSetCfg() {
		return setCfg;
	}
	
	/**
     * Gets the value of the setSystemTime property.
     *     
     */
	public DmActionSetSystemTime getSetSystemTime() {
		return setSystemTime;
	}
	
	/**
     * Gets the value of the shutdown property.
     *     
     */
	public DmActionShutdown getShutdown() {
		return shutdown;
	}
	
	/**
     * Gets the value of the streamLog property.
     *     
     */
	public DmActionStreamLog getStreamLog() {
		return streamLog;
	}
	
	/**
     * Gets the value of the upgradeFirmware property.
     *     
     */
	public DmActionUpgradeFirmware getUpgradeFirmware() {
		return upgradeFirmware;
	}
	
	/**
     * Sets the value of the execTestUpload property.
     * 
     */
	public void setExecTestUpload(DmActionExecTestUpload value) {
		// Passing null drops the element from the next written document.
		this.execTestUpload = value;
	}
	
	/**
     * Sets the value of the getCfg property.
     * 
     */
	public void setGetCfg(DmActionGetCfg value) {
		this.getCfg = value;
	}
	
	/**
     * Sets the value of the getDeviceList property.
     * 
     */
	public void setGetDeviceList(DmActionGetDeviceList value) {
		this.getDeviceList = value;
	}
	
	/**
     * Sets the value of the getFeatureSet property.
     * 
     */
	public void setGetFeatureSet(DmActionGetFeatureSet value) {
		this.getFeatureSet = value;
	}
	
	/**
     * Sets the value of the getLog property.
     * 
     */
	public void setGetLog(DmActionGetLog value) {
		this.getLog = value;
	}
	
	/**
     * Sets the value of the getReceptionList property.
     * 
     */
	public void setGetReceptionList(DmActionGetReceptionList value) {
		this.getReceptionList = value;
	}
	
	/**
     * Sets the value of the getSystemTime property.
     * 
     */
	public void setGetSystemTime(DmActionGetSystemTime value) {
		this.getSystemTime = value;
	}
	
	/**
     * Sets the value of the getUpTime property.
     * 
     */
	public void setGetUpTime(DmActionGetUpTime value) {
		this.getUpTime = value;
	}
	
	/**
     * Sets the value of the reboot property.
     * 
     */
	public void setReboot(DmActionReboot value) {
		this.reboot = value;
	}
	
	/**
     * Sets the value of the setCfg property.
     * 
     */
	public void setSetCfg(DmActionSetCfg value) {
		// setSetCfg stores the setCfg action. Like every setter here, it leaves the other actions
		// untouched, so several can be set at once.
		this.setCfg = value;
	}
	
	/**
     * Sets the value of the setSystemTime property.
     * 
     */
	public void setSetSystemTime(DmActionSetSystemTime value) {
		this.setSystemTime = value;
	}
	
	/**
     * Sets the value of the shutdown property.
     * 
     */
	public void setShutdown(DmActionShutdown value) {
		this.shutdown = value;
	}
	
	/**
     * Sets the value of the streamLog property.
     * 
     */
	public void setStreamLog(DmActionStreamLog value) {
		this.streamLog = value;
	}
	
	/**
     * Sets the value of the upgradeFirmware property.
     * 
     */
	public void setUpgradeFirmware(DmActionUpgradeFirmware value) {
		// Setting null removes upgradeFirmware from the written output.
		this.upgradeFirmware = value;
	}
	
}
