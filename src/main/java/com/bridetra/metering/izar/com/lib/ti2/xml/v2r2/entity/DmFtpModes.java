/*
 * Wraps a list of DmFtpMode values, written as repeated mode elements directly under the root with
 * no wrapper element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFtpModes complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "mode"})
@Root(name = "DmFtpModes")
public class DmFtpModes {

		@ElementList(entry = "mode", inline = true, name = "mode", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private List<DmFtpMode> mode;

	// Lazy creation means a document with no mode elements gives an empty, modifiable list, never
	// null.
	public List<DmFtpMode> getMode() {
		if (mode == null) {
			mode = new ArrayList<>();
		}
		return mode;
	}

	public void setMode(List<DmFtpMode> mode) {
		this.mode = mode;
	}

}
