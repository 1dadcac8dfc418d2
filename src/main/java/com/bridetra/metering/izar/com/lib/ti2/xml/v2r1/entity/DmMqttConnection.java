/*
 * Wraps the MQTT connection setting as two optional child elements, active and inactive, written
 * in that order. Neither is required and the setters are independent, so the class itself lets
 * both, one or neither be present. An absent element reads back as null from its getter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"active", "inactive"})
@Root(name="DmMqttConnection")
public class DmMqttConnection {
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="active", required=false)
	private DmMqttConnectionActive active;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="inactive", required=false)
	private DmMqttConnectionInactive inactive;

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
