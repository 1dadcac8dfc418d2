/*
 * Maps the DmDeviceInfo element, which describes one device through identity strings, versions, a
 * public key, clock and uptime values, and nested status blocks. The Simple XML framework
 * populates the fields from their annotations. Of the child elements, only uid, type,
 * typeDescription, fwVersion and publicKey are required, so reading fails if any of these five is
 * missing. Every other element may be absent and then leaves a null field. The two string lists
 * are created on demand by their getters.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "uid", "type", "typeDescription", "serial", "fwVersion", "hwVersion", "publicKey", "systemTime", "systemTZ", "upTime", "features", "deviceStatus", "securityStatus", "wwanStatus", "gnssStatus" }, attributes = { "name" })
public class DmDeviceInfo {

	@Element(name = "deviceStatus", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceStatus deviceStatus;

	// Here features are plain strings in repeated features elements, unlike the DmGatewayFeature
	// objects used by DmDeviceDetailedStatus.
	@ElementList(entry = "features", inline = true, required = false, name = "features")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> features;

	// As a required element, a document without fwVersion cannot be read into this class.
	@Element(name = "fwVersion", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String fwVersion;

	@Element(name = "gnssStatus", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGNSSStatus gnssStatus;

	@Element(name = "hwVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hwVersion;

	@ElementList(entry = "metaData", inline = true, required = false, name = "metaData")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// name is the only attribute; all other data in this class is carried in child elements.
	@Attribute(name = "name", required = false)
	private String name;

	// publicKey is held as element text in a String with no decoding, so any encoding is left to
	// the code that uses it.
	@Element(name = "publicKey", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String publicKey;

	@Element(name = "securityStatus", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmSecurityStatus securityStatus;

	@Element(name = "serial", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String serial;

	@Element(name = "systemTZ", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String systemTZ;

	@Element(name = "systemTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String systemTime;

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String type;

	@Element(name = "typeDescription", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String typeDescription;

	@Element(name = "uid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String uid;

	// upTime must parse as a long, so non-numeric text makes reading fail; when the element is
	// absent, getUpTime returns null, not zero.
	@Element(name = "upTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long upTime;

	@Element(name = "wwanStatus", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmWWANStatus wwanStatus;

	// The nested status getters return null when their element was absent, so callers must check
	// before dereferencing.
	public DmDeviceStatus getDeviceStatus() {
		return deviceStatus;
	}

	// Creates the list lazily, so the result is never null; a setFeatures(null) is undone on the
	// next call.
	public List<String> getFeatures() {
		if (features == null) {
			features = new ArrayList<String>();
		}
		return features;
	}

	public String getFwVersion() {
		return fwVersion;
	}

	public DmGNSSStatus getGnssStatus() {
		return gnssStatus;
	}

	public String getHwVersion() {
		return hwVersion;
	}

	// Returns the live metadata list and creates it empty on first access.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return metaData;
	}

	public String getName() {
		return name;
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

	public String getUid() {
		return uid;
	}

	public Long getUpTime() {
		return upTime;
	}

	public DmWWANStatus getWwanStatus() {
		return wwanStatus;
	}

	public void setDeviceStatus(DmDeviceStatus deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	public void setFeatures(List<String> features) {
		this.features = features;
	}

	public void setFwVersion(String fwVersion) {
		this.fwVersion = fwVersion;
	}

	public void setGnssStatus(DmGNSSStatus gnssStatus) {
		this.gnssStatus = gnssStatus;
	}

	public void setHwVersion(String hwVersion) {
		this.hwVersion = hwVersion;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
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

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpTime(Long upTime) {
		this.upTime = upTime;
	}

	public void setWwanStatus(DmWWANStatus wwanStatus) {
		this.wwanStatus = wwanStatus;
	}

}
