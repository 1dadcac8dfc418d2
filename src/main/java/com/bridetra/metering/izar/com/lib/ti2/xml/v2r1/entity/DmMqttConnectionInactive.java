/*
 * Marks an inactive MQTT connection with a single value, NONE, carrying no further settings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Root(name="DmMqttConnectionInactive")
public enum DmMqttConnectionInactive {
	NONE;
}
