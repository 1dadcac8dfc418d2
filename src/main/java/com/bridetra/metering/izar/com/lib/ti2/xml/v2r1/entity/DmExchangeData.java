/*
 * Maps one device replacement record to and from the DmExchangeData XML element through the Simple
 * XML framework. It holds a required replaceTS attribute and three optional child elements: the
 * outgoing device, the incoming device and a failure reason. Both device slots share the
 * DmExchangeDevice type, so only the element name tells them apart. The getters and setters are
 * plain field access with no validation, so any mix of present and absent children can be built or
 * read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmExchangeData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  "replaceTS" }, 
		elements = {  "replacementFailure", "unmountedDevice", "mountedDevice" })
public class DmExchangeData {

	/**
	 *  New mounted device
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "mountedDevice", required = false )
	private DmExchangeDevice	mountedDevice;

	/**
	 *  Time when the replacement occurs
	 *  
	 */
	@Attribute( name  = "replaceTS", required = true )
	private String	replaceTS;

	/**
	 *  Reason of failed replacement exchange
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "replacementFailure", required = false )
	private DmReplacementFailure	replacementFailure;

	/**
	 *  Old unmounted device
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "unmountedDevice", required = false )
	private DmExchangeDevice	unmountedDevice;

	public DmExchangeDevice getMountedDevice() {
		return mountedDevice;
	}

	public String getReplaceTS() {
		return replaceTS;
	}

	public DmReplacementFailure getReplacementFailure() {
		return replacementFailure;
	}

	public DmExchangeDevice getUnmountedDevice() {
		return unmountedDevice;
	}

	public void setMountedDevice(DmExchangeDevice mountedDevice) {
		this.mountedDevice = mountedDevice;
	}

	// replaceTS is kept as an unparsed String, so the timestamp text is written and read verbatim.
	// Because the attribute is required, leaving it null makes Simple fail when writing.
	public void setReplaceTS(String replaceTS) {
		this.replaceTS = replaceTS;
	}

	public void setReplacementFailure(DmReplacementFailure replacementFailure) {
		this.replacementFailure = replacementFailure;
	}

	public void setUnmountedDevice(DmExchangeDevice unmountedDevice) {
		this.unmountedDevice = unmountedDevice;
	}

}
