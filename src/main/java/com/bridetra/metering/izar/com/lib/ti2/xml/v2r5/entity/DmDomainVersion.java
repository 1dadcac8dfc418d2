/*
 * Maps a DmDomainVersion element with three required Integer attributes and no child elements.
 * @Order writes them as major, minor, domain, so the order of the fields does not decide the
 * output. Reading a document that lacks any of the three fails.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDomainVersion")
@Order(attributes = { "major", "minor", "domain" }, elements = {})
@Namespace(reference = "http://www.vendor.example/")
public class DmDomainVersion {

	@Attribute(name = "domain", required = true)
	private Integer domain;

	@Attribute(name = "major", required = true)
	private Integer major;

	@Attribute(name = "minor", required = true)
	private Integer minor;

	public Integer getDomain() {
		return domain;
	}

	public Integer getMajor() {
		return major;
	}

	public Integer getMinor() {
		return minor;
	}

	public void setDomain(Integer value) {
		this.domain = value;
	}

	public void setMajor(Integer value) {
		this.major = value;
	}

	public void setMinor(Integer value) {
		this.minor = value;
	}

}
