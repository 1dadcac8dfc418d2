/*
 * Holds the common result attributes of a completed command: a required completionTime and result,
 * an optional responseType, and an optional extensions child element, written in the order set by
 * @Order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
		attributes = { "responseType", "completionTime", "result" },
		elements = "extensions")
@Root(name = "DmCTRBasics")
public class DmCTRBasics {

	@Element(required = false, name = "extensions")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;
	@Attribute(required = false, name = "responseType")
	private DmResponseType responseType;
	// Required on read and write even though boxed; only responseType and extensions may be left
	// null.
	@Attribute(required = true, name = "completionTime")
	private Long completionTime;
	// Parsed by DmCTRResult constant name, so unknown result text fails the whole parse.
	@Attribute(required = true, name = "result")
	private DmCTRResult result;

	public Long getCompletionTime() {
		return completionTime;
	}

	public DmTaggedValues getExtensions() {
		return extensions;
	}

	public DmResponseType getResponseType() {
		return responseType;
	}

	public DmCTRResult getResult() {
		return result;
	}

	public void setCompletionTime(Long completionTime) {
		this.completionTime = completionTime;
	}

	public void setExtensions(DmTaggedValues extensions) {
		this.extensions = extensions;
	}

	public void setResponseType(DmResponseType responseType) {
		this.responseType = responseType;
	}

	public void setResult(DmCTRResult result) {
		this.result = result;
	}
}
