/*
 * Maps a failure notice with one required errorMessage child element. Reading fails if that
 * element is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"errorMessage"}, attributes={})
@Root(name="DmSystemFailureIndication")
public class DmSystemFailureIndication {

	// The element carries the same namespace as its root. The getter returns null only on objects
	// built in code without a setter call.
	@Element(name="errorMessage", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
		
}
