/*
 * Describes an FTP server connection as eight ordered child elements. The id, a DmHost and a
 * DmAuthentication must be present, and the directory, port, mode, proxy and verbose flag are
 * optional. Optional fields stay null when absent, so readers must supply their own defaults.
 * DmFtpTestUpload embeds one of these alongside an optional DmProxyServer.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFtpServer complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "id", "host", "authentication", "directory", "port", "mode", "proxy", "verbose"})
@Root(name = "DmFtpServer")
public class DmFtpServer {

		// A Byte, so only values from -128 to 127 fit; an id text of 200 fails conversion while
		// reading.
		@Element(name = "id", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private Byte id;

		@Element(name = "host", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmHost host;

		@Element(name = "authentication", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmAuthentication authentication;

		@Element(name = "directory", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private String directory;

		// An Integer rather than an int, so a missing port is null rather than 0; it holds any int
		// value as read.
		@Element(name = "port", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private Integer port;

		// A single DmFtpMode, unlike DmFtpModes, which carries a list; it is null when the mode
		// element is absent.
		@Element(name = "mode", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmFtpMode mode;

		// Also a Byte with the same -128 to 127 range; it is a number, not a nested proxy object.
		@Element(name = "proxy", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private Byte proxy;

		@Element(name = "verbose", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private Boolean verbose;

	public DmAuthentication getAuthentication() {
		return authentication;
	}

	public String getDirectory() {
		return directory;
	}


	public DmHost getHost() {
		return host;
	}

	public Byte getId() {
		return id;
	}


	public DmFtpMode getMode() {
		return mode;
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


	public void setDirectory(String directory) {
		this.directory = directory;
	}


	public void setHost(DmHost host) {
		this.host = host;
	}


	public void setId(Byte id) {
		this.id = id;
	}


	public void setMode(DmFtpMode mode) {
		this.mode = mode;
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
