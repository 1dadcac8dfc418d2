/*
 * Outcome of an operation, shared by the result classes as their status element. Its code is a
 * DmResultCode, written by its constant name, and comes before the message in the XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"code", "message"}, attributes = {})
@Root(name="DmResultStatus")
public class DmResultStatus {
	
	// Required: reading fails if the code element is missing or does not match a constant name.
	@Element(name="code", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private DmResultCode code;
    
	// Required as well, so a null message cannot be written. Set a message even when the code is
	// OK.
	@Element(name="message", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private String message;

	public DmResultCode getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(DmResultCode code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
