/*
 * Holds the task list of a DmConfigCronTab XML element, written as repeated inline tasks elements
 * of type DmCronTabElt. A missing list reads as null, and the getter turns it into an empty,
 * modifiable list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = { "tasks" })
@Root (name = "DmConfigCronTab")
public class DmConfigCronTab {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@ElementList (entry = "tasks", inline = true, name = "tasks", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmCronTabElt> tasks;

	// Getters -----------------------------------------------------------------------

	public List<DmCronTabElt> getTasks() {

		// A list set to null through setTasks is replaced here on the next call, so getTasks never
		// returns null.
		if (this.tasks == null) {
			this.tasks = new ArrayList<>();
		}

		return this.tasks;

	}

	// Setters -----------------------------------------------------------------------

	public void setTasks(List<DmCronTabElt> tasks) {

		this.tasks = tasks;

	}

}
