/*
 * Connection states of the WWAN interface, carried in the required code element of DmWWANStatus.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmWWANStatusCode")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmWWANStatusCode {

	/**
	 * Constant names form the element text, so renaming one changes the XML.
	 */
	NOT_SUPPORTED, CONNECTED, DISCONNECTED, SIM_PIN_FAILED, SIM_CARD_LOCKED
}
