/*
 * Maps settings for one MQTT server connection, all as child elements rather than attributes: an
 * id, host, client and customer identifiers, authentication, and an optional port, certificate
 * text, proxy and verbose flag. host and authentication are nested mapped types; the rest are
 * scalar values converted from element text. Required elements must be present when reading and
 * non-null when writing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMqttServer", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "id", "host", "clientUid", "customerUid", "authentication", "port", "hostCertPEM",
		"proxy", "verbose" })
public class DmMqttServer {
	// A Byte, so reading accepts only whole numbers from -128 to 127; other text fails to convert.
	@Element(name = "id", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte id;

	@Element(name = "host", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmHost host;
	@Element(name = "clientUid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String clientUid;
	@Element(name = "customerUid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String customerUid;
	@Element(name = "authentication", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthentication authentication;
	// Optional and boxed; null means the element is absent, and this class supplies no default.
	@Element(name = "port", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer port;
	// Holds PEM certificate text as the element's content; nothing here parses it.
	@Element(name = "hostCertPEM", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hostCertPEM;

	// A Byte like id, with the same range of -128 to 127.
	@Element(name = "proxy", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte proxy;

	// Boxed Boolean; the element text is converted with Boolean parsing, so any text other than
	// true, ignoring case, reads as false.
	@Element(name = "verbose", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean verbose;

	public DmAuthentication getAuthentication() {
		return authentication;
	}

	public String getClientUid() {
		return clientUid;
	}

	public String getCustomerUid() {
		return customerUid;
	}

	public DmHost getHost() {
		return host;
	}

	public String getHostCertPEM() {
		return hostCertPEM;
	}

	public Byte getId() {
		return id;
	}

	public Integer getPort() {
		return port;
	}

	public Byte getProxy() {
		return proxy;
	}

	public Boolean getVerbose() {
		return verbose;
	}

	public void setAuthentication(DmAuthentication authentication) {
		this.authentication = authentication;
	}

	public void setClientUid(String clientUid) {
		this.clientUid = clientUid;
	}

	public void setCustomerUid(String customerUid) {
		this.customerUid = customerUid;
	}

	public void setHost(DmHost host) {
		this.host = host;
	}

	public void setHostCertPEM(String hostCertPEM) {
		this.hostCertPEM = hostCertPEM;
	}

	public void setId(Byte id) {
		this.id = id;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public void setProxy(Byte proxy) {
		this.proxy = proxy;
	}

	public void setVerbose(Boolean verbose) {
		this.verbose = verbose;
	}
}
