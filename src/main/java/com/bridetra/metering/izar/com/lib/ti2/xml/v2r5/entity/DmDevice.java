/*
 * Maps one DmDevice XML element to a bean for the Simple XML framework. Scalar properties travel
 * as attributes, while modules and source ids travel as repeated child elements. The framework
 * fills the fields directly from their annotations, so the getter and setter names play no part in
 * the XML mapping. The list getters create their lists on demand, and the other getters may return
 * null whenever the attribute was absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDevice")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "module", "sourceIds" }, attributes = { "logIntervall", "bidirectional", "lastRecTime", "customizedName", "alarmMask", "customizedLocation", "deviceId", "customizedNumber", "lastRecModule", "totalRecCnt", "linkDeviceId", "fixed", "uploadRecCnt" })
public class DmDevice {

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

	// deviceId is the only required attribute in this class, and reading fails when it is missing;
	// every other property stays null if absent.
	@Attribute(name = "deviceId", required = true)
	private String deviceId;

	@Attribute(name = "fixed", required = false)
	private Boolean fixed;

	// Integer attributes are parsed from their text, so a non-numeric value makes reading fail
	// instead of leaving the field null.
	@Attribute(name = "lastRecModule", required = false)
	private Integer lastRecModule;

	@Attribute(name = "lastRecTime", required = false)
	private String lastRecTime;

	@Attribute(name = "linkDeviceId", required = false)
	private String linkDeviceId;

	@Attribute(name = "logIntervall", required = false)
	private Integer logIntervall;

	// Because the list is inline, each module appears as a sibling module element with no wrapping
	// container.
	@ElementList(entry = "module", inline = true, required = false, name = "module")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmModule> module;

	// Each integer becomes its own sourceIds element, so the list [3, 7] is written as two sibling
	// sourceIds elements with the texts 3 and 7.
	@ElementList(entry = "sourceIds", inline = true, required = false, name = "sourceIds")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<Integer> sourceIds;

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

	public Integer getLastRecModule() {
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

	// Creates the list lazily, so the result is never null and additions go straight into this
	// device.
	public List<DmModule> getModule() {
		if (module == null) {
			module = new ArrayList<DmModule>();
		}
		return module;
	}

	public List<Integer> getSourceIds() {
		if (sourceIds == null) {
			sourceIds = new ArrayList<Integer>();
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

	public void setLastRecModule(Integer lastRecModule) {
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

	// Storing null here is undone by the next getModule call, which swaps in a fresh empty list.
	public void setModule(List<DmModule> module) {
		this.module = module;
	}

	public void setSourceIds(List<Integer> sourceIds) {
		this.sourceIds = sourceIds;
	}

	public void setTotalRecCnt(Integer totalRecCnt) {
		this.totalRecCnt = totalRecCnt;
	}

	public void setUploadRecCnt(Integer uploadRecCnt) {
		this.uploadRecCnt = uploadRecCnt;
	}

}
