/*
 * Carries two required integer values, hcrc then pcrc, as child elements of one XML element. Both
 * are boxed, so either can be null until it is set or read, and no check is made on them.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmEtsiCRCs")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "hcrc", "pcrc" }, attributes = {})
public class DmEtsiCRCs {

	@Element(name = "hcrc", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer hcrc;

	@Element(name = "pcrc", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer pcrc;

	public Integer getHcrc() {
		return hcrc;
	}

	public Integer getPcrc() {
		return pcrc;
	}

	public void setHcrc(Integer hcrc) {
		this.hcrc = hcrc;
	}

	public void setPcrc(Integer pcrc) {
		this.pcrc = pcrc;
	}

}
