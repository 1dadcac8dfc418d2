package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Publishes data to MQTT server.
 */
@Root(name = "DmDataConnectorG5Mqtt")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDataConnectorG5Mqtt {

}
