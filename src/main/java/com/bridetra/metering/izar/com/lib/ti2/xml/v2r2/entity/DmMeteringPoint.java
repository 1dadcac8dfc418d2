/*
 * Maps one stop of a tour: a required tourPos attribute, a required inline list of DmTask entries,
 * and an optional device, positions and contacts. device holds a full DmMeter, so a metering point
 * carries that meter's ids, readings and history when present. tasks and contact use lazily
 * created lists, and @Order writes elements as tasks, device, brLocation, location, contact.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMeteringPoint", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "tourPos" }, elements = { "tasks", "device", "brLocation", "location", "contact" })
public class DmMeteringPoint {
	// Required: reading fails when it is missing, and writing fails when it is null.
	@Attribute(name = "tourPos", required = true)
	private Long tourPos;

	// Required inline list; each task is written as a sibling tasks element directly inside the
	// metering point.
	@ElementList(inline = true, entry = "tasks", name = "tasks", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTask> tasks;

	@Element(name = "device", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmMeter device;

	// A WGS84 position type, distinct from the DmLocation held in location; both are optional and
	// independent.
	@Element(name = "brLocation", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPositionWgs84 brLocation;

	@Element(name = "location", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmLocation location;

	@ElementList(inline = true, entry = "contact", name = "contact", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmContact> contact;

	public DmPositionWgs84 getBrLocation() {
		return brLocation;
	}

	// Creates the list on first access so callers can append; the returned instance is the stored
	// one, and getTasks works the same way.
	public List<DmContact> getContact() {
		if (null == contact) {
			contact = new ArrayList<>();
		}
		return contact;
	}

	public DmMeter getDevice() {
		return device;
	}

	public DmLocation getLocation() {
		return location;
	}

	public List<DmTask> getTasks() {
		if (null == tasks) {
			tasks = new ArrayList<>();
		}
		return tasks;
	}

	public Long getTourPos() {
		return tourPos;
	}

	public void setBrLocation(DmPositionWgs84 brLocation) {
		this.brLocation = brLocation;
	}

	public void setContact(List<DmContact> contact) {
		this.contact = contact;
	}

	public void setDevice(DmMeter device) {
		this.device = device;
	}

	public void setLocation(DmLocation location) {
		this.location = location;
	}

	public void setTasks(List<DmTask> tasks) {
		this.tasks = tasks;
	}

	public void setTourPos(Long tourPos) {
		this.tourPos = tourPos;
	}
}
