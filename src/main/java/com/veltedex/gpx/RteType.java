/*
 * Simple XML mapping for a route: optional descriptive fields, links, a route number, extensions
 * and an ordered list of route points. Each route point reuses WptType. On write, the children
 * appear in the order name, cmt, desc, src, link, number, type, extensions, rtept, so the points
 * come last. The list getters for links and points lazily create and store empty lists, so callers
 * can add to them directly.
 */
package com.veltedex.gpx;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "name", "cmt", "desc", "src", "link", "number", "type", "extensions", "rtept" }, attributes = {})
@Root(name = "rteType")
public class RteType {

	@Element(name = "cmt", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String cmt;

	@Element(name = "desc", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String desc;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private ExtensionsType extensions;

	@ElementList(name = "link", entry = "link", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<LinkType> link;

	@Element(name = "name", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String name;

	// The route number's element text must parse as a whole number that fits in a long; the field
	// stays null when the element is absent.
	@Element(name = "number", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private Long number;

	// Inline, so each point is its own rtept element under the route and is collected in document
	// order.
	@ElementList(name = "rtept", entry = "rtept", inline = true, required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private List<WptType> rtept;

	@Element(name = "src", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String src;

	@Element(name = "type", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String type;

	public String getCmt() {
		return this.cmt;
	}

	public String getDesc() {
		return this.desc;
	}

	public ExtensionsType getExtensions() {
		return this.extensions;
	}

	// Creates and stores an empty list when none exists, so added links are kept.
	public List<LinkType> getLink() {
		if (this.link == null) {
			this.link = new ArrayList<LinkType>();
		}
		return this.link;
	}

	public String getName() {
		return this.name;
	}

	public Long getNumber() {
		return this.number;
	}

	// Returns the stored list, or stores a new empty one first, so getRtept().add(point) appends
	// to the route.
	public List<WptType> getRtept() {
		if (this.rtept == null) {
			this.rtept = new ArrayList<WptType>();
		}
		return this.rtept;
	}

	public String getSrc() {
		return this.src;
	}

	public String getType() {
		return this.type;
	}

	public void setCmt(String cmt) {
		this.cmt = cmt;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setExtensions(ExtensionsType extensions) {
		this.extensions = extensions;
	}

	public void setLink(List<LinkType> link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	// A null value leaves the route without a number element.
	public void setNumber(Long number) {
		this.number = number;
	}

	public void setRtept(List<WptType> rtept) {
		this.rtept = rtept;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setType(String type) {
		this.type = type;
	}

}
