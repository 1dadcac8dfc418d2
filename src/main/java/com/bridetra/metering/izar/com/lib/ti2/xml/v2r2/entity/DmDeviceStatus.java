package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Craft status information of any device.
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmDeviceStatus")
@Order(attributes = {}, elements = {
		"code", 
		"message" })
public class DmDeviceStatus {

	// Order fixes the output as code then message, so renaming either element means renaming it
	// there too.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "code", required = true)
	private DmDeviceStatusCode code;
	
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "message", required = false)
	private String message;

	/**
	 * Mandatory: device status
	 */
	public DmDeviceStatusCode getCode() {
		// Can be null on a newly built instance; reading XML without a code element fails because
		// it is required.
		return code;
	}

	/**
	 * Optional: device status description
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(DmDeviceStatusCode code) {
		this.code = code;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
}
