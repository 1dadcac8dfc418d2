/*
 * Maps the DmNetMngAction_Generic element: a required operationName attribute, an optional name
 * attribute, and optional contentType and body strings. Any number of metaData entries come before
 * them in the output.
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

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "contentType", "body"}, attributes = {"operationName", "name"})
@Root(name="DmNetMngAction_Generic")
public class DmNetMngActionGeneric {

	// The body is held as a plain string element, and Simple escapes its text on write.
	@Element(name = "body", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String body;
	@Element(name = "contentType", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String contentType;
	// The list is inline, so each DmTaggedValue is written as its own metaData element directly
	// under this element, without a wrapper element. For example, two entries give two sibling
	// metaData elements.
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	@Attribute(name = "name", required = false)
	private String name;
	// The only required member here. It must be set before writing, and input without it fails to
	// read.
	@Attribute(name = "operationName", required = true)
	private String operationName;

	public String getBody() {
		return body;
	}
	public String getContentType() {
		return contentType;
	}
	// Creates and stores an empty list on the first call when none exists, so callers can add
	// entries directly. An empty inline list is written with no metaData elements.
	public List<DmTaggedValue> getMetaData() {
		if (metaData==null)
			metaData = new ArrayList<DmTaggedValue>();
		return metaData;
	}
	public String getName() {
		return name;
	}
	public String getOperationName() {
		return operationName;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}
	
}
