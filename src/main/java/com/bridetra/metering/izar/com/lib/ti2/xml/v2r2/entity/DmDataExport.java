/*
 * Maps one export definition to and from a DmDataExport XML element through Simple XML
 * annotations. The class holds no logic: readers and writers fill and read the fields only through
 * the getters and setters. Fields marked required must be present when reading and non-null when
 * writing. Optional fields stay null when absent and are left out on write. The @Order list, not
 * the alphabetical field order, fixes the child sequence on output, running from id through to
 * description.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The root carries this namespace reference, and each field repeats it so that every child element
 * is qualified the same way. Changing the reference in one place but not the others would put the
 * root and its children in different namespaces.
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDataExport")
@Order(elements = { "id", "exportType", "sourceId", "timerId", "connectorIdPri", "connectorIdSec", "connectorType",
        "retries", "delay", "compression", "encryption", "encryptionKey", "description" }, attributes = {})
public class DmDataExport {

    // A boxed Boolean rather than boolean, so an absent element reads as null instead of false,
    // and a null value is omitted on write.
    @Element(required = false, name = "compression")
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean compression;

    // Required: a document without connectorIdPri fails to read, and writing while it is null
    // fails. As a Byte it can hold only -128 to 127.
    @Element(required = true, name = "connectorIdPri")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte connectorIdPri;

    public Byte getConnectorIdPri() {
        return connectorIdPri;
    }
    
    public void setConnectorIdPri(Byte connectorIdPri) {
        this.connectorIdPri = connectorIdPri;
    }

    // Optional here, but DmDataImport marks connectorIdSec as required, so a value copied from an
    // export needs to be non-null before an import is written.
    @Element(required = false, name = "connectorIdSec")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte connectorIdSec;

    public Byte getConnectorIdSec() {
        return connectorIdSec;
    }
    
    public void setConnectorIdSec(Byte connectorIdSec) {
        this.connectorIdSec = connectorIdSec;
    }

    // The required fields are id, exportType, sourceId, timerId, connectorIdPri and connectorType.
    // These six are the only elements the reader insists on; every other field may be absent.
    @Element(required = true, name = "connectorType")
    @Namespace(reference = "http://www.vendor.example/")
    private DmExportImportConnector connectorType;

    public DmExportImportConnector getConnectorType() {
        return connectorType;
    }
    
    public void setConnectorType(DmExportImportConnector connectorType) {
        this.connectorType = connectorType;
    }

    @Element(required = false, name = "delay")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte delay;

    public Byte getDelay() {
        return delay;
    }
    
    public void setDelay(Byte delay) {
        this.delay = delay;
    }
    @Element(required = false, name = "description")
    @Namespace(reference = "http://www.vendor.example/")
    private String description;

    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    @Element(required = false, name = "encryption")
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean encryption;

    public Boolean getEncryption() {
        return encryption;
    }
    
    public void setEncryption(Boolean encryption) {
        this.encryption = encryption;
    }
    // Kept as plain text in an ordinary element. Nothing here ties it to the encryption flag, so
    // setting one leaves the other unchanged.
    @Element(required = false, name = "encryptionKey")
    @Namespace(reference = "http://www.vendor.example/")
    private String encryptionKey;

    public String getEncryptionKey() {
        return encryptionKey;
    }
    
    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }
    @Element(required = true, name = "exportType")
    @Namespace(reference = "http://www.vendor.example/")
    private DmExportType exportType;

    public DmExportType getExportType() {
        return exportType;
    }
    
    public void setExportType(DmExportType exportType) {
        this.exportType = exportType;
    }
    @Element(required = true, name = "id")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte id;

    public Byte getId() {
        return id;
    }
    
    public void setId(Byte id) {
        this.id = id;
    }
    @Element(required = false, name = "retries")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte retries;

    public Byte getRetries() {
        return retries;
    }
    
    public void setRetries(Byte retries) {
        this.retries = retries;
    }
    @Element(required = true, name = "sourceId")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte sourceId;

    public Byte getSourceId() {
        return sourceId;
    }
    
    public void setSourceId(Byte sourceId) {
        this.sourceId = sourceId;
    }
    @Element(required = true, name = "timerId")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte timerId;

    public Byte getTimerId() {
        return timerId;
    }
    
    public void setTimerId(Byte timerId) {
        this.timerId = timerId;
    }

    public Boolean getCompression() {
        return compression;
    }

    public void setCompression(Boolean compression) {
        this.compression = compression;
    }

}
