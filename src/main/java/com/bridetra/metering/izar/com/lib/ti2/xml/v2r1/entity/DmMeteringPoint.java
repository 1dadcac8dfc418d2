/*
 * Maps one metering point element of the XML exchange format. It uses the Simple XML annotations
 * to bind a required tourPos attribute and the tasks, device, brLocation, location and contact
 * child elements, written in that order. Tasks and contacts are inline lists, so each entry
 * appears directly under this element with no wrapping element. The list getters create an empty
 * list on first call and return the stored list itself, so callers fill it in place.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={"tourPos"}, elements={"tasks", "device", "brLocation", "location", "contact"})
@Root(name="DmMeteringPoint")
public class DmMeteringPoint {
	// Required attribute: reading a document that lacks tourPos fails rather than leaving the
	// field null.
	@Attribute(name="tourPos", required=true)
	private Long tourPos;
	
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="brLocation", required=false)
	private DmPositionWgs84 brLocation;

	@Namespace(reference="http://www.vendor.example/")
	@ElementList(inline=true, name="contact", entry="contact", required=false)
	private List<DmContact> contact;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="device", required=false)
	private DmMeter device;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="location", required=false)
	private DmLocation location;

	// Required by the annotation, yet getTasks substitutes an empty list, so code calling the
	// getter never sees null here.
	@Namespace(reference="http://www.vendor.example/")
	@ElementList(inline=true, name="tasks", entry="tasks", required=true)
	private List<DmTask> tasks;

	public DmPositionWgs84 getBrLocation() {
		return brLocation;
	}

	// Returns the live list; setContact(null) followed by this call yields a fresh empty list, not
	// null.
	public List<DmContact> getContact() {
		if(contact==null){
			contact = new ArrayList<DmContact>();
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
		if(tasks==null){
			tasks = new ArrayList<DmTask>();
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
