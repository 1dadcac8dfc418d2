package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSftpTestUpload")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "sftpServer", "proxyServer" })
public class DmSftpTestUpload {

    @Element(name = "proxyServer", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmProxyServer proxyServer;

    // Required: reading without this element fails, and writing with it null fails.
    @Element(name = "sftpServer", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSftpServer sftpServer;

    public DmSftpTestUpload() {
    }

    public DmProxyServer getProxyServer() {
        return proxyServer;
    }

    public DmSftpServer getSftpServer() {
        return sftpServer;
    }

    public void setProxyServer(final DmProxyServer proxyServer) {
        this.proxyServer = proxyServer;
    }

    public void setSftpServer(final DmSftpServer sftpServer) {
        this.sftpServer = sftpServer;
    }
}
