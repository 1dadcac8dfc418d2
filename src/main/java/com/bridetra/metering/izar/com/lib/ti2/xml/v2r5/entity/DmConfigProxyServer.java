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
 * Proxy settings. On read, host, port, type and active are required, while authentication,
 * metaData, exclusions and the name attribute may be absent. Output order follows the Order list,
 * not the field order.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
		"name" }, elements = { "metaData", "host", "port", "type", "authentication", "active", "exclusions" })
@Root(name = "DmConfigProxyServer")
public class DmConfigProxyServer {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "active", required = true)
	private Boolean active;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "authentication", required = false)
	private DmAuthentication authentication;

	// Inline list, so each exclusion is a separate exclusions element. When none are present the
	// field stays null until getExclusions replaces it with an empty list.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "exclusions", inline = true, name = "exclusions", required = false)
	private List<String> exclusions;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "host", required = true)
	private DmHost host;

	// Also inline: every tagged value is written as its own metaData element.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	private List<DmTaggedValue> metaData;

	@Attribute(name = "name", required = false)
	private String name;

	// No range check here; any integer in the input is accepted as the port.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "port", required = true)
	private Integer port;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "type", required = true)
	private DmEnumProxyType type;

	/**
	 * Returns the active
	 *
	 * @return the active
	 */
	public Boolean getActive() {
		return active;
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
	 * Returns the exclusions
	 *
	 * @return the exclusions
	 */
	public List<String> getExclusions() {
		// check if collection is initialized
		if (exclusions == null) {
			// Lazy creation means callers can add exclusions without checking for null first.
			exclusions = new ArrayList<>();
		}
		return exclusions;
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
	 * Returns the metaData
	 *
	 * @return the metaData
	 */
	public List<DmTaggedValue> getMetaData() {
		// check if collection is initialized
		if (metaData == null) {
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
	 * Returns the type
	 *
	 * @return the type
	 */
	public DmEnumProxyType getType() {
		return type;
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
	 * Sets the authentication
	 * 
	 * @param authentication the authentication to set
	 */
	public void setAuthentication(DmAuthentication authentication) {
		this.authentication = authentication;
	}

	/**
	 * Sets the exclusions
	 * 
	 * @param exclusions the exclusions to set
	 */
	public void setExclusions(List<String> exclusions) {
		this.exclusions = exclusions;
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

	/**
	 * Sets the type
	 * 
	 * @param type the type to set
	 */
	public void setType(DmEnumProxyType type) {
		this.type = type;
	}
}
