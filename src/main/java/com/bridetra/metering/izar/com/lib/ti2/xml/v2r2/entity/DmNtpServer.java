/*
 * Maps an NTP server entry made of an id, a host, an optional version and any number of key
 * entries. The @Order annotation, not the field order, fixes the output sequence id, host,
 * version, key. Any renamed element must therefore be changed in the Order list as well. Keys are
 * DmNtpKey objects exposed as a live, lazily created list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmNtpServer")
@Order(elements = {"id", "host", "version", "key"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmNtpServer {

    public DmHost getHost() {
        return host;
    }

    public Byte getId() {
        return id;
    }

    // Never returns null because the list is created on the first call. Entries added to the
    // returned list are what Simple writes out.
    public List<DmNtpKey> getKey() {
        if (key == null) {
            key = new ArrayList<DmNtpKey>();
        }
        return key;
    }

    public String getVersion() {
        return version;
    }

    public void setHost(DmHost host) {
        this.host = host;
    }

    public void setId(Byte id) {
        this.id = id;
    }

    public void setKey(List<DmNtpKey> key) {
        this.key = key;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "host", required = true)
    private DmHost host;

    // Byte holds -128 to 127, so an id outside that range in the XML cannot be read into this
    // field.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "id", required = true)
    private Byte id;

    // Inline, so each DmNtpKey is a key element placed directly inside DmNtpServer. A server with
    // no keys at all is accepted.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "key", name = "key", inline = true, required = false)
    private List<DmNtpKey> key;

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "version", required = false)
    private String version;

}
