package com.veltedex.gpx;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * href is a required attribute; text and type are optional child elements written in that order.
 */
@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "text", "type" }, attributes = { "href" })
@Root(name = "linkType")
public class LinkType {

	// Kept as a plain string; nothing here checks that href is a valid URI.
	@Attribute(name = "href", required = true)
	private String href;

	@Element(name = "text", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String text;

	@Element(name = "type", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String type;

	public String getHref() {
		return this.href;
	}

	public String getText() {
		return this.text;
	}

	public String getType() {
		return this.type;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}

}
