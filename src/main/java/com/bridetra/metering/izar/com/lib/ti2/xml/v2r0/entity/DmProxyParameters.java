/*
 * Maps proxy settings to XML: a required on/off flag, then an automatic-configuration address, a
 * manual proxy address, login credentials and a list of exclusion strings, all optional. @Order
 * fixes that output sequence, and each optional field left null is omitted when writing. The class
 * only holds values and does not check that the addresses or credentials agree with the flag.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "enableProxy", "autoConfigUrl", "manuelProxyUrl", "login", "Password", "exclusions" })
@Root(name = "DmProxyParameters")
public class DmProxyParameters {
    @Element(name = "autoConfigUrl", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String autoConfigUrl;
    // Required, so reading XML without enableProxy fails; the Boolean is null only on objects
    // built in code without calling the setter.
    @Element(name = "enableProxy", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean enableProxy;
    // Inline list of plain strings: each exclusion is written as its own exclusions element with
    // the string as text, with no wrapper element.
    @ElementList(entry = "exclusions", inline = true, name = "exclusions", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> exclusions;
    @Element(name = "login", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String login;
    // The element name is given explicitly, so renaming this field alone would not change the XML.
    @Element(name = "manuelProxyUrl", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String manuelProxyUrl;
    // The XML element is named Password with a capital P, unlike the field, and @Order refers to
    // it by that XML name.
    @Element(name = "Password", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String password;

    public String getAutoConfigUrl() {
        return this.autoConfigUrl;
    }

    public Boolean getEnableProxy() {
        return this.enableProxy;
    }

    public List<String> getExclusions() {
        if (this.exclusions == null) {
            this.exclusions = new ArrayList<String>();
        }
        return this.exclusions;
    }

    public String getLogin() {
        return this.login;
    }

    public String getManuelProxyUrl() {
        return this.manuelProxyUrl;
    }

    public String getPassword() {
        return this.password;
    }

    public void setAutoConfigUrl(final String autoConfigUrl) {
        this.autoConfigUrl = autoConfigUrl;
    }

    public void setEnableProxy(final Boolean enableProxy) {
        this.enableProxy = enableProxy;
    }

    public void setExclusions(final List<String> exclusions) {
        this.exclusions = exclusions;
    }

    public void setLogin(final String login) {
        this.login = login;
    }

    public void setManuelProxyUrl(final String manuelProxyUrl) {
        this.manuelProxyUrl = manuelProxyUrl;
    }

    public void setPassword(final String password) {
        this.password = password;
    }
}
