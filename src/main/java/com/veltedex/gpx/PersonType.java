/*
 * Simple XML mapping for a person element that holds an optional name, email and a single link,
 * written in that order. All three children are optional, so each field is null when its element
 * is absent.
 */
package com.veltedex.gpx;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "name", "email", "link" }, attributes = {})
@Root(name = "personType")
public class PersonType {

	// Nested EmailType, which is mapped from the email child element.
	@Element(name = "email", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private EmailType email;

	// Only one link is held here, unlike the link lists in metadata and routes.
	@Element(name = "link", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private LinkType link;

	// Plain-text name; null when the element is missing.
	@Element(name = "name", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String name;

	public EmailType getEmail() {
		return this.email;
	}

	public LinkType getLink() {
		return this.link;
	}

	public String getName() {
		return this.name;
	}

	public void setEmail(EmailType email) {
		this.email = email;
	}

	public void setLink(LinkType link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

}
