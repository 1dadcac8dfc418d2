/*
 * Binds the G5 data management settings for Simple XML: a required tenant string, an optional MQTT
 * server, and two optional export settings of the same DmG5DataExport type, one under
 * meterDataManagement and one under monitoring. There is no list here, so every getter returns the
 * stored reference, which is null for any optional element the document left out.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigG5DataManagement")
@Order(elements = { "tenant", "mqttServer", "meterDataManagement", "monitoring" })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigG5DataManagement {

    // Shares its type with monitoring; only the element name tells the two apart in the XML.
    @Element(name = "meterDataManagement", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmG5DataExport meterDataManagement;

    @Element(name = "monitoring", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmG5DataExport monitoring;

    @Element(name = "mqttServer", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMqttServer mqttServer;

    // The only required element: reading fails when tenant is missing, and @Order writes it first.
    @Element(name = "tenant", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String tenant;

    public DmG5DataExport getMeterDataManagement() {
        return meterDataManagement;
    }

    public DmG5DataExport getMonitoring() {
        return monitoring;
    }

    public DmMqttServer getMqttServer() {
        return mqttServer;
    }

    public String getTenant() {
        return tenant;
    }

    public void setMeterDataManagement(DmG5DataExport meterDataManagement) {
        this.meterDataManagement = meterDataManagement;
    }

    public void setMonitoring(DmG5DataExport monitoring) {
        this.monitoring = monitoring;
    }

    public void setMqttServer(DmMqttServer mqttServer) {
        this.mqttServer = mqttServer;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }
}
