/*
 * Holds an MQTT connection setting as an optional active element carrying broker details, or an
 * optional inactive element. Nothing here enforces that exactly one is set, so both, one or
 * neither may be present after a read or after setter calls.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMqttConnection")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
	attributes = {},
	elements = {"active", "inactive" }
)
public class DmMqttConnection {

    
	@Element(name = "active", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMqttConnectionActive active;
    
    // Typed as the DmMqttConnectionInactive enum, whose only constant is NONE, so the element text
    // must name that constant.
    @Element(name = "inactive", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMqttConnectionInactive inactive;
	
    public DmMqttConnection() {    	
    }

	public DmMqttConnectionActive getActive() {
		return active;
	}

	public DmMqttConnectionInactive getInactive() {
		return inactive;
	}

	public void setActive(DmMqttConnectionActive active) {
		this.active = active;
	}

	public void setInactive(DmMqttConnectionInactive inactive) {
		this.inactive = inactive;
	}


    
}
