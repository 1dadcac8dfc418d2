/*
 * Binds a DmGenericCTO element. The transactionId and protocol attributes are required and phy is
 * optional. These are followed by optional extensions and generic children and a repeated command
 * text element. Simple fills the fields on read, and the accessors serve calling code.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGenericCTO")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = { "phy", "protocol", "transactionId" },
        elements = { "extensions", "generic", "command" })
public class DmGenericCTO {

    // This attribute is required. Writing with transactionId null fails, and input without it is
    // rejected. protocol has the same rule.
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    @Attribute(name = "phy", required = false)
    private String phy;

    @Attribute(name = "protocol", required = true)
    private String protocol;

    // This is an inline string list, so each command value becomes its own command element
    // directly under the root. Because it is marked required, the framework treats missing command
    // content as an error.
    @ElementList(entry = "command", inline = true, name = "command", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> command;

    @Element(name = "generic", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmCTOBasics generic;

    @Element(name = "extensions", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTaggedValues extensions;

    // The first call creates and stores an empty list. The returned list is the field itself, so
    // commands can be appended in place and are written on serialization.
    public List<String> getCommand() {
        if (command == null) {
            command = new ArrayList<>();
        }
        return command;
    }

    public DmTaggedValues getExtensions() {
        return extensions;
    }

    public DmCTOBasics getGeneric() {
        return generic;
    }

    public String getPhy() {
        return phy;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getTransactionId() {
        return transactionId;
    }

    // The given list is stored as is, so later changes the caller makes to it also change the
    // output. If null is passed, the next getCommand call replaces it with an empty list.
    public void setCommand(final List<String> command) {
        this.command = command;
    }

    public void setExtensions(final DmTaggedValues extensions) {
        this.extensions = extensions;
    }

    public void setGeneric(final DmCTOBasics generic) {
        this.generic = generic;
    }

    public void setPhy(final String phy) {
        this.phy = phy;
    }

    public void setProtocol(final String protocol) {
        this.protocol = protocol;
    }

    public void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }

}
