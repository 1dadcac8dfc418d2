/*
 * Binds a DmGenericCTR element. It has the same three attributes as DmGenericCTO: required
 * transactionId and protocol, and optional phy. It also has a required generic DmCTRBasics child,
 * optional extensions, and a required frames child holding a DmGenericFrameSequence.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGenericCTR")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = { "phy", "protocol", "transactionId" },
        elements = { "extensions", "generic", "frames" })
public class DmGenericCTR {

    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    @Attribute(name = "phy", required = false)
    private String phy;

    @Attribute(name = "protocol", required = true)
    private String protocol;

    // Unlike the optional generic child of DmGenericCTO, this one is required. A document without
    // it fails to read, and writing with it null raises an error.
    @Element(name = "generic", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmCTRBasics generic;

    @Element(name = "extensions", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTaggedValues extensions;

    // frames is a single wrapper element, and the frame entries themselves sit inside
    // DmGenericFrameSequence. getFrames does not create one lazily, so it must be set before
    // writing.
    @Element(name = "frames", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGenericFrameSequence frames;

    // This returns null when no extensions element was read or set.
    public DmTaggedValues getExtensions() {
        return extensions;
    }

    public DmGenericFrameSequence getFrames() {
        return frames;
    }

    public DmCTRBasics getGeneric() {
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

    public void setExtensions(final DmTaggedValues extensions) {
        this.extensions = extensions;
    }

    public void setFrames(final DmGenericFrameSequence frames) {
        this.frames = frames;
    }

    public void setGeneric(final DmCTRBasics generic) {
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
