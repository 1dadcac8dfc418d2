/*
 * Mapped XML element reporting a cellular link: an optional connection status text and optional
 * SNR and RSSI readings as integers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCellularStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "connectionStatus", "signalStrengthSNR", "signalStrengthRSSI" })
public class DmCellularStatus {

	@Element(name = "connectionStatus", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String connectionStatus;

	// A boxed Integer, so a missing reading stays null and is left out instead of being written as
	// 0. No unit or range is checked here.
	@Element(name = "signalStrengthRSSI", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer signalStrengthRSSI;

	// Same as RSSI: null means no reading and the element is omitted.
	@Element(name = "signalStrengthSNR", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer signalStrengthSNR;

	public String getConnectionStatus() {
		return this.connectionStatus;
	}

	public Integer getSignalStrengthRSSI() {
		return this.signalStrengthRSSI;
	}

	public Integer getSignalStrengthSNR() {
		return this.signalStrengthSNR;
	}

	public void setConnectionStatus(final String connectionStatus) {
		this.connectionStatus = connectionStatus;
	}

	public void setSignalStrengthRSSI(final Integer signalStrengthRSSI) {
		this.signalStrengthRSSI = signalStrengthRSSI;
	}

	public void setSignalStrengthSNR(final Integer signalStrengthSNR) {
		this.signalStrengthSNR = signalStrengthSNR;
	}
}
