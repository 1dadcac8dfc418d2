/*
 * Maps one DmCPP XML element for the Simple XML framework: the annotations bind each private field
 * to an attribute or child element in one namespace, and the getters and setters only read and
 * write those fields. The framework reaches the annotated fields by reflection, so the accessors
 * hold no checks. The required flags and the @Order list are what shape and validate the document.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmCPP")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(
		attributes = {"version"},
		elements = {"authentication","deviceUidDst","deviceUidSrc","actionResult","deviceInfo","status"}
)
public class DmCPP {
	
	
	// Required: reading fails when the authentication element is absent, and writing fails while
	// this field is null.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="authentication")
	private DmAuthenticationInfo authentication;
	
	// Both device UIDs are optional plain strings. A null value is left out of the output, and a
	// missing element reads back as null.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="deviceUidDst")
	private String deviceUidDst;
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="deviceUidSrc")
	private String deviceUidSrc;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="actionResult")
	private DmActionResult actionResult;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="deviceInfo")
	private DmDeviceInfo deviceInfo;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="status")
	private DmStatusMessage status;

	// The only attribute. It is required and kept as an unparsed string.
	@Attribute(required=true,name="version")
	private  String version;


	// Getters return fields exactly as stored, with no defaults, so anything never set or parsed
	// comes back null.
	public DmActionResult getActionResult() {
		return actionResult;
	}

	public DmAuthenticationInfo getAuthentication() {
		return authentication;
	}

	public DmDeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public String getDeviceUidDst() {
		return deviceUidDst;
	}

	public String getDeviceUidSrc() {
		return deviceUidSrc;
	}
	
	public DmStatusMessage getStatus() {
		return status;
	}

	public String getVersion() {
		return version;
	}

	
	public void setActionResult(DmActionResult actionResult) {
		this.actionResult = actionResult;
	}
	public void setAuthentication(DmAuthenticationInfo authentication) {
		this.authentication = authentication;
	}
	public void setDeviceInfo(DmDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
	public void setDeviceUidDst(String deviceUidDst) {
		this.deviceUidDst = deviceUidDst;
	}
	public void setDeviceUidSrc(String deviceUidSrc) {
		this.deviceUidSrc = deviceUidSrc;
	}
	
	// Like actionResult and deviceInfo, status is required, so leaving it null makes writing the
	// object fail.
	public void setStatus(DmStatusMessage status) {
		this.status = status;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}

}
