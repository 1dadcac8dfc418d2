/*
 * Wraps the reply to an interface version request as a flat sequence of interface elements, each
 * mapped to a DmDomainVersion. The list is the only member and is created lazily by its getter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmInterfaceVersionResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "interface" }, attributes = {})

public class DmInterfaceVersionResponse {

	// Named _interface because interface is a Java keyword. Marked required, so reading a response
	// with no interface element fails.
	@ElementList(name = "interface", entry = "interface", required = true, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmDomainVersion> _interface;


	// Creates and stores an empty list when none is set, so entries can be appended directly
	// before serialization.
	public List<DmDomainVersion> getInterface() {
		if (_interface == null) {
			_interface = new ArrayList<DmDomainVersion>();
		}
		return _interface;
	}

	public void setInterface(List<DmDomainVersion> _interface) {
		this._interface = _interface;
	}

}
