/*
 * Wraps an optional repeated list of DmModule statistics, written inline as sibling module
 * elements, with no attributes of its own.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmModuleInfo", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { }, elements = { "module" })
public class DmModuleInfo {
	@ElementList(inline = true, entry = "module", name = "module", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmModule> module;

	// Creates the list on first access, so it never returns null and appended modules are kept.
	public List<DmModule> getModule() {
		if (null == module) {
			module = new ArrayList<>();
		}
		return module;
	}

	public void setModule(List<DmModule> module) {
		this.module = module;
	}
}
