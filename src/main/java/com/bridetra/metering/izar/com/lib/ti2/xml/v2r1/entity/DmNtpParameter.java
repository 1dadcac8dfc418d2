/*
 * Holds one NTP server entry: the required server text, an optional active flag and any number of
 * name-value options, written in that order. The options are an inline list of DmOption elements
 * repeated directly under this element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"ntpServer", "active", "ntpOptions"})
@Root(name="DmNtpParameter")
public class DmNtpParameter {
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="active", required=false)
	private Boolean active;

	@Namespace(reference="http://www.vendor.example/")
	@ElementList(inline=true, name="ntpOptions", entry="ntpOptions", required=false)
	private List<DmOption> ntpOptions;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="ntpServer", required=true)
	private String ntpServer;

	public Boolean getActive() {
		return active;
	}

	// Creates the list on first access and hands back the stored instance, so options added to it
	// are serialized; after setNtpOptions(null) it starts again empty.
	public List<DmOption> getNtpOptions() {
		if(ntpOptions==null){
			ntpOptions = new ArrayList<DmOption>();
		}
		return ntpOptions;
	}

	public String getNtpServer() {
		return ntpServer;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setNtpOptions(List<DmOption> ntpOptions) {
		this.ntpOptions = ntpOptions;
	}

	public void setNtpServer(String ntpServer) {
		this.ntpServer = ntpServer;
	}

}
