package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmFtpConnection complex type.
 */
@Root(name = "DmFtpConnection")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "name", "url", "directory", "securityOptions", "useProxy", "useCompression", "cipherKey" }, attributes = {})
public class DmFtpConnection {

	// name and url are the only required elements; every other member may be absent.
	@Element(name = "name", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String name;
	// url is stored as text. Nothing here parses it or relates it to directory.
	@Element(name = "url", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String url;
	@Element(name = "directory", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String directory;
	// Inline list: each option is its own "securityOptions" element, written between directory and
	// useProxy as @Order requires.
	@ElementList(entry = "securityOptions", required = false, inline = true, name = "securityOptions")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmOption> securityOptions;
	// useProxy and useCompression are boxed, so null means absent and differs from false. Callers
	// must choose a default before unboxing.
	@Element(name = "useProxy", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean useProxy;
	@Element(name = "useCompression", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean useCompression;
	// cipherKey is an optional string, carried unchanged on read and write.
	@Element(name = "cipherKey", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String cipherKey;

	/**
	 * Gets the value of the cipherKey property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getCipherKey() {
		return this.cipherKey;
	}

	/**
	 * Gets the value of the directory property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getDirectory() {
		return this.directory;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Gets the value of the securityOptions property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object.
	 * </p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSecurityOptions().add(newItem);
	 * </pre>
	 * </p>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DmOption }
	 * </p>
	 * 
	 * 
	 * @return The value of the securityOptions property.
	 */
	public List<DmOption> getSecurityOptions() {
		// Created lazily, so getSecurityOptions never returns null, even after
		// setSecurityOptions(null).
		if (securityOptions == null) {
			securityOptions = new ArrayList<DmOption>();
		}
		return this.securityOptions;
	}

	/**
	 * Gets the value of the url property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getUrl() {
		return this.url;
	}

	/**
	 * Gets the value of the useCompression property.
	 * 
	 * 
	 * @return Possible object is {@link Boolean }
	 */
	public Boolean getUseCompression() {
		return this.useCompression;
	}

	/**
	 * Gets the value of the useProxy property.
	 * 
	 * 
	 * @return Possible object is {@link Boolean }
	 */
	public Boolean getUseProxy() {
		return this.useProxy;
	}

	/**
	 * Sets the value of the cipherKey property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setCipherKey(String value) {
		this.cipherKey = value;
	}

	/**
	 * Sets the value of the directory property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDirectory(String value) {
		this.directory = value;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Sets the value of the securityOptions property.
	 */
	public void setSecurityOptions(List<DmOption> securityOptions) {
		this.securityOptions = securityOptions;
	}

	/**
	 * Sets the value of the url property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setUrl(String value) {
		this.url = value;
	}

	/**
	 * Sets the value of the useCompression property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 */
	public void setUseCompression(Boolean value) {
		this.useCompression = value;
	}

	/**
	 * Sets the value of the useProxy property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 */
	public void setUseProxy(Boolean value) {
		this.useProxy = value;
	}
}
