package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * SMTP settings. On read, host, port, mailFrom, allowTls and active are required, while
 * authentication, metaData and the name attribute are optional.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
		"name" }, elements = { "metaData", "host", "port", "mailFrom", "allowTls", "authentication", "active" })
@Root(name = "DmConfigSmtpServer")
public class DmConfigSmtpServer {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "active", required = true)
	private Boolean active;

	// Required and boxed. It is still null on an instance built in code until setAllowTls is
	// called.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "allowTls", required = true)
	private Boolean allowTls;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "authentication", required = false)
	private DmAuthentication authentication;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "host", required = true)
	private DmHost host;

	// Kept as plain text; this class does not check its format.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "mailFrom", required = true)
	private String mailFrom;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	private List<DmTaggedValue> metaData;

	@Attribute(name = "name", required = false)
	private String name;

	// No range check here; any integer in the input is accepted.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "port", required = true)
	private Integer port;

	/**
	 * Returns the active
	 *
	 * @return the active
	 */
	public Boolean getActive() {
		return active;
	}

	/**
	 * Returns the allowTls
	 *
	 * @return the allowTls
	 */
	public Boolean getAllowTls() {
		return allowTls;
	}

	/**
	 * Returns the authentication
	 *
	 * @return the authentication
	 */
	public DmAuthentication getAuthentication() {
		return authentication;
	}

	/**
	 * Returns the host
	 *
	 * @return the host
	 */
	public DmHost getHost() {
		return host;
	}

	/**
	 * Returns the mailFrom
	 *
	 * @return the mailFrom
	 */
	public String getMailFrom() {
		return mailFrom;
	}

	/**
	 * Returns the metaData
	 *
	 * @return the metaData
	 */
	public List<DmTaggedValue> getMetaData() {
		// check if collection is initialized
		if (metaData == null) {
			// Created on first access so the getter never returns null; changes to the returned
			// list are written out.
			metaData = new ArrayList<>();
		}
		return metaData;
	}

	/**
	 * Returns the name
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the port
	 *
	 * @return the port
	 */
	public Integer getPort() {
		return port;
	}

	/**
	 * Sets the active
	 * 
	 * @param active the active to set
	 */
	public void setActive(Boolean active) {
		this.active = active;
	}

	/**
	 * Sets the allowTls
	 * 
	 * @param allowTls the allowTls to set
	 */
	public void setAllowTls(Boolean allowTls) {
		this.allowTls = allowTls;
	}

	/**
	 * Sets the authentication
	 * 
	 * @param authentication the authentication to set
	 */
	public void setAuthentication(DmAuthentication authentication) {
		this.authentication = authentication;
	}

	/**
	 * Sets the host
	 * 
	 * @param host the host to set
	 */
	public void setHost(DmHost host) {
		this.host = host;
	}

	/**
	 * Sets the mailFrom
	 * 
	 * @param mailFrom the mailFrom to set
	 */
	public void setMailFrom(String mailFrom) {
		this.mailFrom = mailFrom;
	}

	/**
	 * Sets the metaData
	 * 
	 * @param metaData the metaData to set
	 */
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	/**
	 * Sets the name
	 * 
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the port
	 * 
	 * @param port the port to set
	 */
	public void setPort(Integer port) {
		this.port = port;
	}
}
