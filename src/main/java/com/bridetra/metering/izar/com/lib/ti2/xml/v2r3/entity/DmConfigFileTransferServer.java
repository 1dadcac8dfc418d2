/*
 * Maps one file transfer server entry to and from XML with the Simple XML framework: the persister
 * fills the private fields from child elements by reflection, and the getters and setters expose
 * them to the rest of the program. host, protocole and authentication are required, so reading a
 * document that lacks any of them fails. The other four elements may be absent and then stay null,
 * except hostKeys, whose getter substitutes an empty list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigFileTransferServer")
@Order(elements = { "host", "protocole", "authentication", "directory", "port", "activeMode", "hostKeys" })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigFileTransferServer {

    // Boxed so that an absent element reads as null; unboxing it to boolean without a check throws
    // NullPointerException.
    @Element(name = "activeMode", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean activeMode;

    @Element(name = "authentication", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthentication authentication;

    @Element(name = "directory", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String directory;

    @Element(name = "host", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmHost host;

    // Inline, with the entry name equal to the field name, so each key appears as its own repeated
    // hostKeys element with no wrapper element around them.
    @ElementList(name = "hostKeys", entry = "hostKeys", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> hostKeys;

    // Optional and boxed, so a missing port stays null rather than 0.
    @Element(name = "port", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer port;

    @Element(name = "protocole", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmFileTransferType protocole;

    public Boolean getActiveMode() {
        return activeMode;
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

    // Creates the list on first access, so callers can add keys directly to the returned live
    // list; if setHostKeys stored null, the next call replaces it with a new empty list.
    public List<String> getHostKeys() {
        if (hostKeys == null) {
            hostKeys = new ArrayList<>();
        }
        return hostKeys;
    }

    public Integer getPort() {
        return port;
    }

    public DmFileTransferType getProtocole() {
        return protocole;
    }

    public void setActiveMode(Boolean activeMode) {
        this.activeMode = activeMode;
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

    public void setHostKeys(List<String> hostKeys) {
        this.hostKeys = hostKeys;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setProtocole(DmFileTransferType protocole) {
        this.protocole = protocole;
    }
}
