/*
 * Maps a device identifier for the Simple XML framework: a mandatory DinAddress text and an
 * optional nested MbusAddress, all in the key-exchange namespace. Output follows the @Order
 * sequence, MbusAddress then DinAddress, not the order the fields are declared in.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.OMS_KEY_EXCH_v2_1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Implementierung des XML Elements 'DeviceId'
 *
 */
@Order(elements = { "MbusAddress", "DinAddress" })
@Root(name = "DeviceId")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
public class DeviceId {

	@Element(name = "DinAddress", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String dinAddress;

	// Optional, so it stays null when the element is missing and is then left out on output.
	@Element(name = "MbusAddress", required = false)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private MbusAddress mbusAddress;

	public String getDinAddress() {
		return dinAddress;
	}

	public MbusAddress getMbusAddress() {
		return mbusAddress;
	}

	public void setDinAddress(String dinAddress) {
		this.dinAddress = dinAddress;
	}

	public void setMbusAddress(MbusAddress mbusAddress) {
		this.mbusAddress = mbusAddress;
	}

}
