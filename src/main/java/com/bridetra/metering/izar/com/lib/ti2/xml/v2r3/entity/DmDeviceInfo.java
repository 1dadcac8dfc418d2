/*
 * Holds the DmDeviceInfo block: identity strings, a numeric size and uptime, optional status
 * sub-objects and two repeatable lists. Six children are marked required and the rest optional.
 * Simple XML emits them in the @Order sequence, writing features and extra as repeated sibling
 * elements rather than inside a wrapper. The list getters create an empty list on first use, so
 * callers can append without a null check, and whatever they append is serialized.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Device info
 * 
 */
@Root(name = "DmDeviceInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {
		"type",
		"typeDescription",
		"size",
		"address",
		"serial",
		"fwVersion",
		"hwVersion",
		"publicKey",
		"systemTime",
		"systemTZ",
		"upTime",
		"features",
	    "deviceStatus",
        "securityStatus",
        "wwanStatus",
        "gnssStatus",
        "g5Status",
		"extra"
})
public class DmDeviceInfo {


	// address, fwVersion, publicKey, size, type and typeDescription are required. A parsed
	// document missing any of them fails, and writing with any of them null is rejected.
	@Element(name = "address", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String address;

    @Element(name = "deviceStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceStatus deviceStatus;

	// inline = true puts each DmOption directly under DmDeviceInfo as its own extra element. Three
	// options give three extra siblings and no enclosing element.
	@ElementList(inline = true, entry = "extra", name = "extra", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmOption> extra;

	@ElementList(inline = true, entry = "features", name = "features", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> features;

	@Element(name = "fwVersion", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String fwVersion;

    @Element(name = "g5Status", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmG5Status g5Status;

    @Element(name = "gnssStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGNSSStatus gnssStatus;

	@Element(name = "hwVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hwVersion;

	@Element(name = "publicKey", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String publicKey;

    @Element(name = "securityStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSecurityStatus securityStatus;

	@Element(name = "serial", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String serial;

	// Boxed Integer and Long let an absent optional value read as null rather than zero. Because
	// size is required, it is non-null after a successful read.
	@Element(name = "size", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer size;

	@Element(name = "systemTZ", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String systemTZ;

	// systemTime and systemTZ stay as the strings from the document; nothing here parses or checks
	// them.
	@Element(name = "systemTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String systemTime;

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String type;

	@Element(name = "typeDescription", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String typeDescription;

	@Element(name = "upTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long upTime;

    @Element(name = "wwanStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmWWANStatus wwanStatus;


	public DmDeviceInfo() {
		super();
	}

	public String getAddress() {
		return address;
	}

	public DmDeviceStatus getDeviceStatus() {
		return deviceStatus;
	}

	// Returns the live field list, first creating and storing an empty ArrayList if none was
	// parsed or set. A later setExtra(null) lasts only until the next call, which installs a fresh
	// empty list again.
	public List<DmOption> getExtra() {
		if (extra == null) {
			extra = new ArrayList<>();
		}
		return this.extra;
	}

	// Uses the same lazy creation as getExtra. A document with features a and b yields a
	// two-element list, and one without features yields an empty list the caller may fill.
	public List<String> getFeatures() {
		if (features == null) {
			features = new ArrayList<>();
		}
		return this.features;
	}

	public String getFwVersion() {
		return fwVersion;
	}

	public DmG5Status getG5Status() {
		return g5Status;
	}

	public DmGNSSStatus getGnssStatus() {
		return gnssStatus;
	}

	public String getHwVersion() {
		return hwVersion;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public DmSecurityStatus getSecurityStatus() {
		return securityStatus;
	}

	public String getSerial() {
		return serial;
	}

	public Integer getSize() {
		return size;
	}

	public String getSystemTZ() {
		return systemTZ;
	}

	public String getSystemTime() {
		return systemTime;
	}

	public String getType() {
		return type;
	}

	public String getTypeDescription() {
		return typeDescription;
	}

	public Long getUpTime() {
		return upTime;
	}

	public DmWWANStatus getWwanStatus() {
		return wwanStatus;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDeviceStatus(DmDeviceStatus deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	// Stores the caller's list itself, not a copy, so later changes to that list show up in this
	// object and in its output.
	public void setExtra(List<DmOption> extra) {
		this.extra = extra;
	}

    public void setFeatures(List<String> features) {
        this.features = features;
    }

	public void setFwVersion(String fwVersion) {
		this.fwVersion = fwVersion;
	}

	public void setG5Status(DmG5Status g5Status) {
		this.g5Status = g5Status;
	}

	public void setGnssStatus(DmGNSSStatus gnssStatus) {
		this.gnssStatus = gnssStatus;
	}

	public void setHwVersion(String hwVersion) {
		this.hwVersion = hwVersion;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public void setSecurityStatus(DmSecurityStatus securityStatus) {
		this.securityStatus = securityStatus;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public void setSystemTZ(String systemTZ) {
		this.systemTZ = systemTZ;
	}

	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}

	public void setUpTime(Long upTime) {
		this.upTime = upTime;
	}

	public void setWwanStatus(DmWWANStatus wwanStatus) {
		this.wwanStatus = wwanStatus;
	}


}
