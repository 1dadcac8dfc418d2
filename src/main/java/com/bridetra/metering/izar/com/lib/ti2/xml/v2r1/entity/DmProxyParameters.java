/*
 * Holds proxy settings as a Simple XML bean. The library fills the private fields on read through
 * the no-argument constructor and writes them back in the @Order sequence, not in the alphabetical
 * field order below. Only enableProxy is required; every other child may be absent and then stays
 * null, except exclusions, whose getter swaps null for an empty list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    elements = { "enableProxy",
        "autoConfigUrl",
        "manuelProxyUrl",
        "login",
        "Password",
        "exclusions"
    })
@Root(name = "DmProxyParameters")
public class DmProxyParameters {
    @Element(name = "autoConfigUrl", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String autoConfigUrl;

    @Element(name = "enableProxy")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean enableProxy;

    // Inline list: each entry is its own exclusions element directly under DmProxyParameters, so
    // two hosts give two sibling exclusions elements and an empty list gives none at all.
    @ElementList(inline = true, name = "exclusions", entry = "exclusions", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> exclusions;

    @Element(name = "login", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String login;

    @Element(name = "manuelProxyUrl", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String manuelProxyUrl;

    @Element(name = "Password", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String password;

    public DmProxyParameters() {
    }

    public String getAutoConfigUrl() {
        return autoConfigUrl;
    }

    public Boolean getEnableProxy() {
        return enableProxy;
    }

    // Creates and stores an empty list on the first call when none was read or set, so callers can
    // add to the returned list and those additions are written out.
    public List<String> getExclusions() {
        if (exclusions == null) {
            exclusions = new ArrayList<>();
        }
        return exclusions;
    }

    public String getLogin() {
        return login;
    }

    public String getManuelProxyUrl() {
        return manuelProxyUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setAutoConfigUrl(String autoConfigUrl) {
        this.autoConfigUrl = autoConfigUrl;
    }

    public void setEnableProxy(Boolean enableProxy) {
        this.enableProxy = enableProxy;
    }

    public void setExclusions(List<String> exclusions) {
        this.exclusions = exclusions;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setManuelProxyUrl(String manuelProxyUrl) {
        this.manuelProxyUrl = manuelProxyUrl;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
