/*
 * Groups two inline lists of DmConfigModule entries under a DmConfigModules element: one is
 * written as repeated r36Modules elements and the other as r40Modules elements. Per @Order, all
 * r36Modules entries come first. Both lists share the item type, so only the entry name decides
 * which list an item lands in when read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = { "r36Modules", "r40Modules" })
@Root (name = "DmConfigModules")
public class DmConfigModules {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@ElementList (entry = "r36Modules", inline = true, name = "r36Modules", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmConfigModule> r36Modules;

	// Optional like r36Modules: when no r40Modules elements are present, the field stays null
	// until getR40Modules creates an empty list.
	@ElementList (entry = "r40Modules", inline = true, name = "r40Modules", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmConfigModule> r40Modules;

	// Getters -----------------------------------------------------------------------

	public List<DmConfigModule> getR36Modules() {

		// Returns the stored list itself, so adding to it changes what is written.
		if (this.r36Modules == null) {
			this.r36Modules = new ArrayList<>();
		}

		return this.r36Modules;

	}

	public List<DmConfigModule> getR40Modules() {

		if (this.r40Modules == null) {
			this.r40Modules = new ArrayList<>();
		}

		return this.r40Modules;

	}

	// Setters -----------------------------------------------------------------------

	public void setR36Modules(List<DmConfigModule> r36Modules) {

		this.r36Modules = r36Modules;

	}

	public void setR40Modules(List<DmConfigModule> r40Modules) {

		this.r40Modules = r40Modules;

	}

}
