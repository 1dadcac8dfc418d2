package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DNS server entry
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmDnsServer")
@Order(attributes = {}, elements = { "id", "host" })
public class DmDnsServer {

	// Byte holds -128 to 127, so an id outside that range fails to parse. Both elements are
	// required and written id then host.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "id", required = true)
	private Byte id;
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "host", required = true)
	private DmHost host;

	/**
	 * Id of DNS server
	 */
	public Byte getId() {
		return id;
	}
	/**
	 * DNS server host
	 */
	public DmHost getHost() {
		return host;
	}
	/**
	 * @param newid the id to set
	 */
	public void setId(Byte newid) {
		this.id = newid;
	}
	/**
	 * @param newhost the host to set
	 */
	public void setHost(DmHost newhost) {
		this.host = newhost;
	}
		
}
