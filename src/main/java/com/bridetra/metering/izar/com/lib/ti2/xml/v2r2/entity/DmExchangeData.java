package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Meter replacement data
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmExchangeData")
@Order(attributes = { 
		"replaceTS" }, elements = { 
				"replacementFailure",
				"unmountedDevice",
				"mountedDevice" })
public class DmExchangeData {

	// Order writes the elements as replacementFailure, unmountedDevice, mountedDevice, not in
	// field declaration order.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "unmountedDevice", required = false)
	private DmExchangeDevice unmountedDevice;

	// Both devices are optional, so a record may carry only one side of the exchange, or neither.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "mountedDevice", required = false)
	private DmExchangeDevice mountedDevice;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "replacementFailure", required = false)
	private DmReplacementFailure replacementFailure;

	// The only required part; reading fails without replaceTS. It is kept as an unparsed string.
	@Attribute(name = "replaceTS", required = true)
	private String replaceTS;

	/**
	 * Optional: Former device before exchange
	 */
	public DmExchangeDevice getUnmountedDevice() {
		return unmountedDevice;
	}

	/**
	 * Optional: Current mounted device
	 */
	public DmExchangeDevice getMountedDevice() {
		return mountedDevice;
	}
	
	/**
	 * Optional: Failed historic meter replacements
	 */
	public DmReplacementFailure getReplacementFailure() {
		// Returns null when absent; it is never created on demand.
		return replacementFailure;
	}
	
	/**
	 * Mandatory: Replacement time
	 */
	public String getReplaceTS() {
		return replaceTS;
	}

	/**
	 * @param unmountedDevice the unmountedDevice to set
	 */
	public void setUnmountedDevice(DmExchangeDevice unmountedDevice) {
		this.unmountedDevice = unmountedDevice;
	}

	/**
	 * @param mountedDevice the mountedDevice to set
	 */
	public void setMountedDevice(DmExchangeDevice mountedDevice) {
		this.mountedDevice = mountedDevice;
	}
	
	
	/**
	 * @param replacementFailure the replacementFailure to set
	 */
	public void setReplacementFailure(DmReplacementFailure replacementFailure) {
		this.replacementFailure = replacementFailure;
	}
	
	/**
	 * @param replaceTS the replaceTS to set
	 */
	public void setReplaceTS(String replaceTS) {
		this.replaceTS = replaceTS;
	}

}
