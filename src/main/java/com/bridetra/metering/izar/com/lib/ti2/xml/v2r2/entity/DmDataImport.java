/*
 * Maps an import definition to and from a DmDataImport element through Simple XML annotations,
 * with plain getters and setters and no other logic. Its elements are the export's set minus
 * exportType, sourceId, compression, encryption and encryptionKey. The @Order list fixes output as
 * id, timerId, the two connector ids, connectorType, retries, delay and then description.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDataImport")
@Order(elements = { "id", "timerId", "connectorIdPri", "connectorIdSec", "connectorType", "retries", "delay",
        "description" }, attributes = {})
public class DmDataImport {

    @Element(required = true, name = "connectorIdPri")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte connectorIdPri;

    public Byte getConnectorIdPri() {
        return connectorIdPri;
    }
    
    public void setConnectorIdPri(Byte connectorIdPri) {
        this.connectorIdPri = connectorIdPri;
    }

    // Required here, unlike in DmDataExport. A document lacking connectorIdSec fails to read, and
    // a null value fails on write.
    @Element(required = true, name = "connectorIdSec")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte connectorIdSec;

    public Byte getConnectorIdSec() {
        return connectorIdSec;
    }
    
    public void setConnectorIdSec(Byte connectorIdSec) {
        this.connectorIdSec = connectorIdSec;
    }

    @Element(required = true, name = "connectorType")
    @Namespace(reference = "http://www.vendor.example/")
    private DmExportImportConnector connectorType;

    public DmExportImportConnector getConnectorType() {
        return connectorType;
    }
    
    public void setConnectorType(DmExportImportConnector connectorType) {
        this.connectorType = connectorType;
    }

    // delay and retries are optional Byte elements: an absent element reads as null, and text
    // outside -128 to 127 cannot be held.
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

    // Required, and as a Byte limited to -128 to 127, so a value such as 200 cannot be read into
    // it.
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

    @Element(required = true, name = "timerId")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte timerId;

    public Byte getTimerId() {
        return timerId;
    }
    
    public void setTimerId(Byte timerId) {
        this.timerId = timerId;
    }

}
