/*
 * Holds the settings of one SFTP server as a bean mapped to XML by Simple XML: an id, a host,
 * authentication, an optional directory, a port, host keys, a proxy reference and a verbose flag.
 * Simple XML reads and fills the private fields through their annotations. Other code uses the
 * plain getters and setters, which store and return references without any checks.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSftpServer")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "id", "host", "authentication", "directory", "port", "hostKeys", "proxy", "verbose" })
public class DmSftpServer {

    // authentication, host and id are the three required elements, and Simple XML rejects a
    // document that lacks any of them. The other five may be absent and then stay null.
    @Element(name = "authentication", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthentication authentication;

    @Element(name = "directory", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String directory;

    @Element(name = "host", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmHost host;

    @Element(name = "hostKeys", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmHostKeys hostKeys;

    // The Byte type limits the id to the range -128 to 127.
    @Element(name = "id", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte id;

    // port is an Integer and may be absent, leaving it null rather than zero.
    @Element(name = "port", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer port;

    @Element(name = "proxy", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte proxy;

    @Element(name = "verbose", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean verbose;

    public DmSftpServer() {
    }

    public DmAuthentication getAuthentication() {
        return authentication;
    }

    public String getDirectory() {
        return directory;
    }

    public DmHost getHost() {
        return host;
    }

    public DmHostKeys getHostKeys() {
        return hostKeys;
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

    public void setAuthentication(final DmAuthentication authentication) {
        this.authentication = authentication;
    }

    public void setDirectory(final String directory) {
        this.directory = directory;
    }

    public void setHost(final DmHost host) {
        this.host = host;
    }

    public void setHostKeys(final DmHostKeys hostKeys) {
        this.hostKeys = hostKeys;
    }

    public void setId(final Byte id) {
        this.id = id;
    }

    public void setPort(final Integer port) {
        this.port = port;
    }

    public void setProxy(final Byte proxy) {
        this.proxy = proxy;
    }

    public void setVerbose(final Boolean verbose) {
        this.verbose = verbose;
    }
}
