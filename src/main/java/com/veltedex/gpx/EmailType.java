package com.veltedex.gpx;


import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * An email address split into id and domain (id@domain), both required attributes.
 */
@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = {  }, attributes = { "domain", "id" })
@Root(name = "emailType")
public class EmailType {

	@Attribute(name = "domain", required = true)
	private String domain;

	@Attribute(name = "id", required = true)
	private String id;

	public String getDomain() {
		return this.domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
