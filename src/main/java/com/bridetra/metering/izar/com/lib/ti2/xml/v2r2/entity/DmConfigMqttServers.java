package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigMqttServers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "mqttServer" })
public class DmConfigMqttServers {

    // Inline list: the mqttServer entries appear directly under the parent without a wrapper. If
    // there are none, the field remains null after reading.
    @ElementList(entry = "mqttServer", name = "mqttServer", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMqttServer> mqttServer;

    /**
     * Gets the value of the mqttServer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMqttServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmMqttServer }
     * 
     * 
     */
    public List<DmMqttServer> getMqttServer() {
	// Creates an empty list on demand so callers can add without a null check, including after
	// setMqttServer(null).
	if (mqttServer == null) {
	    mqttServer = new ArrayList<DmMqttServer>();
	}
	return this.mqttServer;
    }

    // The list passed in is kept as is, not copied.
    public void setMqttServer(final List<DmMqttServer> value) {
	this.mqttServer = value;
    }

}
