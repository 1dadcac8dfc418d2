/*
 * Maps the file server connector configuration: a mandatory primary server, an optional secondary
 * server, and optional retries, delay, compression, encryptionKey and description elements,
 * written in that order. Every value uses a boxed type, so an element missing from the XML stays
 * null rather than defaulting to 0 or false.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Data connector for sending files to a file server.
 */
@Root(name = "DmDataConnectorFileServer")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"primaryServer", "secondaryServer", "retries", "delay", "compression", "encryptionKey",
        "description"}, attributes = {})
public class DmDataConnectorFileServer {

    @Element(required = false, name = "compression")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean compression = null;

    // Byte limits delay to -128..127; a larger value in the XML, such as 300, cannot be read into
    // this field.
    @Element(required = false, name = "delay")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte delay = null;

    @Element(required = false, name = "description")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description = null;

    // Held as a plain string; this class neither decodes nor validates the key.
    @Element(required = false, name = "encryptionKey")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String encryptionKey = null;

    // This element does not set required=false, so Simple XML treats primaryServer as mandatory:
    // reading without it fails, and writing with it null is rejected.
    @Element(name = "primaryServer")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigFileTransferServer primaryServer;

    // The same -128..127 range as delay applies; the type itself also accepts negative counts.
    @Element(required = false, name = "retries")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte retries = null;

    // Optional second server of the same type as primaryServer; null leaves the element out.
    @Element(required = false, name = "secondaryServer")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmConfigFileTransferServer secondaryServer = null;

    public Boolean getCompression() {
        return compression;
    }

    public Byte getDelay() {
        return delay;
    }

    public String getDescription() {
        return description;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public DmConfigFileTransferServer getPrimaryServer() {
        return primaryServer;
    }

    public Byte getRetries() {
        return retries;
    }

    public DmConfigFileTransferServer getSecondaryServer() {
        return secondaryServer;
    }

    public void setCompression(Boolean compression) {
        this.compression = compression;
    }

    public void setDelay(Byte delay) {
        this.delay = delay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setPrimaryServer(DmConfigFileTransferServer primaryServer) {
        this.primaryServer = primaryServer;
    }

    public void setRetries(Byte retries) {
        this.retries = retries;
    }

    public void setSecondaryServer(DmConfigFileTransferServer secondaryServer) {
        this.secondaryServer = secondaryServer;
    }

}
