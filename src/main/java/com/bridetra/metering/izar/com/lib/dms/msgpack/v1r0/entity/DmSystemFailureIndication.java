/*
 * Maps a failure indication that carries one required errorMessage, written as a child element
 * with text content rather than as an attribute.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSystemFailureIndication")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = "errorMessage")
public class DmSystemFailureIndication {

	// Required, so reading fails without this element, and writing fails while it is null.
	@Element(name = "errorMessage", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
