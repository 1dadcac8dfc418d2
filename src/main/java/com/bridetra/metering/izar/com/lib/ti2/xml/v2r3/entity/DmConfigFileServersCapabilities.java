/*
 * Reports file server capabilities: a required capacity and an optional list of supported
 * DmAuthenticationType values. @Order writes capacity before the authentication types, although
 * the list field is declared first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "capacity", "authenticationTypes" })
@Root(name = "DmConfigFileServersCapabilities")
public class DmConfigFileServersCapabilities {

	// Inline list: each type is its own repeated "authenticationTypes" element. With none present,
	// the field stays null until getAuthenticationTypes replaces it with a stored empty list.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "authenticationTypes", inline = true, name = "authenticationTypes", required = false)
	private List<DmAuthenticationType> authenticationTypes;

	// Required, and as a Byte limited to -128 through 127.
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte capacity;

	public List<DmAuthenticationType> getAuthenticationTypes() {
		if (authenticationTypes == null) {
			authenticationTypes = new ArrayList<DmAuthenticationType>();
		}

		return authenticationTypes;
	}

	public Byte getCapacity() {
		return capacity;
	}

	public void setAuthenticationTypes(List<DmAuthenticationType> authenticationTypes) {
		this.authenticationTypes = authenticationTypes;
	}

	public void setCapacity(Byte capacity) {
		this.capacity = capacity;
	}

}
