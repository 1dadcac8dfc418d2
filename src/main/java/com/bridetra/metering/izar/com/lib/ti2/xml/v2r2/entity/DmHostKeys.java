/*
 * Holds host keys as repeated hostKey text elements directly under the root, with each entry one
 * string.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmHostKeys complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "hostKey"})
@Root(name = "DmHostKeys")
public class DmHostKeys {

		@ElementList(entry = "hostKey", inline = true, name = "hostKey", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private List<String> hostKey;

	// Supplies an empty list when none exists, so a document without hostKey elements yields an
	// empty list and callers can append keys directly.
	public List<String> getHostKey() {
		if (hostKey == null) {
			hostKey = new ArrayList<>();
		}
		return hostKey;
	}

	public void setHostKey(List<String> hostKey) {
		this.hostKey = hostKey;
	}

}
