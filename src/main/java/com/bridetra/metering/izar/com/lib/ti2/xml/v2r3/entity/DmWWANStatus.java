package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWWANStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "code", "message", "signalStrengthSNR", "signalStrengthRSSI" })
public class DmWWANStatus {

	// code is the only required element; message and both signal values are left out when null.
	@Element(name = "code", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmWWANStatusCode code;

	@Element(name = "message", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String message;

	// Integer rather than int, so a missing reading stays null instead of becoming 0.
	@Element(name = "signalStrengthRSSI", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer signalStrengthRSSI;

	@Element(name = "signalStrengthSNR", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer signalStrengthSNR;

	/**
	 * Get WWAN interface status code.
	 * 
	 * @return the status code
	 */
	public DmWWANStatusCode getCode() {

		return code;
	}

	/**
	 * Get status message.
	 * 
	 * @return the status message
	 */
	public String getMessage() {

		return message;
	}

	/**
	 * Get signal strength received signal strength indication.
	 * 
	 * @return the RSSI value
	 */
	public Integer getSignalStrengthRSSI() {

		return signalStrengthRSSI;
	}

	/**
	 * Get signal strength signal to noise ratio
	 * 
	 * @return the signal to noise ratio
	 */
	public Integer getSignalStrengthSNR() {

		return signalStrengthSNR;
	}

	/**
	 * Set status code.
	 * 
	 * @param code
	 *            the status code to set
	 */
	public void setCode(DmWWANStatusCode code) {

		this.code = code;
	}

	/**
	 * Set status message.
	 * 
	 * @param message
	 *            the status message to set
	 */
	public void setMessage(String message) {

		this.message = message;
	}

	/**
	 * Set signal strength received signal strength indication.
	 * 
	 * @param signalStrengthRSSI
	 *            the RSSI value to set
	 */
	public void setSignalStrengthRSSI(Integer signalStrengthRSSI) {

		this.signalStrengthRSSI = signalStrengthRSSI;
	}

	/**
	 * Set signal strength signal to noise ratio.
	 * 
	 * @param signalStrengthSNR
	 *            the signal to noise ratio to set
	 */
	public void setSignalStrengthSNR(Integer signalStrengthSNR) {

		this.signalStrengthSNR = signalStrengthSNR;
	}

}
