/*
 * Bundles the FTP server to upload to with an optional proxy server. Simple XML requires the
 * ftpServer element when reading and writes it before proxyServer.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFtpTestUpload complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ftpServer", "proxyServer"})
@Root(name = "DmFtpTestUpload")
public class DmFtpTestUpload {

		@Element(name = "ftpServer", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmFtpServer ftpServer;

		// Null when no proxyServer element was read or set, so callers must test for it before
		// use.
		@Element(name = "proxyServer", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmProxyServer proxyServer;

	public DmFtpServer getFtpServer() {
		return ftpServer;
	}

	public DmProxyServer getProxyServer() {
		return proxyServer;
	}

	public void setFtpServer(DmFtpServer ftpServer) {
		this.ftpServer = ftpServer;
	}

	public void setProxyServer(DmProxyServer proxyServer) {
		this.proxyServer = proxyServer;
	}

}
