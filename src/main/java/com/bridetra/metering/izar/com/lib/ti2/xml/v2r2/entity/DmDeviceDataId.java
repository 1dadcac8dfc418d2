/*
 * Names device data sections, in the same order as the elements of DmDeviceConfiguration.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceDataId")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmDeviceDataId {
	identification,
	users,
	log,
	networkInterfaces,
	/**
	 * Named differently from the configuration element firewall.
	 */
	networkFirewall,
	exportInterfaces,
	dataExports,
	dataImports,
	dataSources,
	timers,
	ftpServers,
	sftpServers,
	mqttServers,
	proxyServers,
	dnsServers,
	ntpServers,
	radioFilters,
	deviceLifetime,
	/**
	 * From here on, no DmDeviceConfiguration field matches.
	 */
	eventSources,
	ssh,
	ntp,
	gnss,
	leds;

	DmDeviceDataId(){
	}

}
