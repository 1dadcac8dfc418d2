/*
 * Holds the common attributes of a result as one XML element: a required completion time, an
 * optional DmResponseType and a required DmCTRResult. They are written in the @Order sequence
 * rather than the field order.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = { "responseType", "completionTime", "result" })
@Root(name = "DmCTRBasics")
public class DmCTRBasics {

	@Attribute(name = "completionTime", required = true)
	private Long completionTime;
	// The only optional attribute; when null it is omitted on write, and it stays null after
	// reading XML that lacks it.
	@Attribute(name = "responseType", required = false)
	private DmResponseType responseType;
	@Attribute(name = "result", required = true)
	private DmCTRResult result;

	public Long getCompletionTime() {
		return completionTime;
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

	public void setResponseType(DmResponseType responseType) {
		this.responseType = responseType;
	}

	public void setResult(DmCTRResult result) {
		this.result = result;
	}

}
