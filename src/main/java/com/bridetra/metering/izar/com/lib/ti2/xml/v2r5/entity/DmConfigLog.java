package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Both elements are optional, so an empty DmConfigLog reads back with both fields null.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "remoteSyslogServer", "remoteSyslogServerTruststore" })
@Root(name = "DmConfigLog")
public class DmConfigLog {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "remoteSyslogServer", required = false)
	private String remoteSyslogServer;

	// Plain text. This class only carries the value and does not check it or load anything from
	// it.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "remoteSyslogServerTruststore", required = false)
	private String remoteSyslogServerTruststore;

	/**
	 * Returns the remoteSyslogServer
	 *
	 * @return the remoteSyslogServer
	 */
	public String getRemoteSyslogServer() {
		return remoteSyslogServer;
	}

	/**
	 * Returns the remoteSyslogServerTruststore
	 *
	 * @return the remoteSyslogServerTruststore
	 */
	public String getRemoteSyslogServerTruststore() {
		return remoteSyslogServerTruststore;
	}

	/**
	 * Sets the remoteSyslogServer
	 * 
	 * @param remoteSyslogServer the remoteSyslogServer to set
	 */
	public void setRemoteSyslogServer(String remoteSyslogServer) {
		this.remoteSyslogServer = remoteSyslogServer;
	}

	/**
	 * Sets the remoteSyslogServerTruststore
	 * 
	 * @param remoteSyslogServerTruststore the remoteSyslogServerTruststore to set
	 */
	public void setRemoteSyslogServerTruststore(String remoteSyslogServerTruststore) {
		this.remoteSyslogServerTruststore = remoteSyslogServerTruststore;
	}
}
