package com.veltedex.gpx;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
@Order(elements = { "year", "license" }, attributes = { "author" })
@Root(name = "copyrightType")
public class CopyrightType {

	@Attribute(name = "author", required = true)
	private String author;

	// Optional, so the field stays null when the child element is absent.
	@Element(name = "license", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String license;

	@Element(name = "year", required = false)
	@Namespace(reference = "http://www.veltedex.com/GPX/1/1")
	private String year;

	public String getAuthor() {
		return this.author;
	}

	public String getLicense() {
		return this.license;
	}

	public String getYear() {
		return this.year;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setYear(String year) {
		this.year = year;
	}

}
