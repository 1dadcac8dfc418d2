/*
 * Maps a DmConfigUpdate element carrying one optional url child element as plain text; @Order
 * accepts the single name as a one-item array.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = "url")
@Root (name = "DmConfigUpdate")
public class DmConfigUpdate {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@Element (name = "url", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private String url;

	// Getters -----------------------------------------------------------------------

	public String getUrl() {

		// Returns null when the url element was absent on read; the value is not parsed or checked
		// as a URL.
		return this.url;

	}

	// Setters -----------------------------------------------------------------------

	public void setUrl(String url) {

		this.url = url;

	}

}
