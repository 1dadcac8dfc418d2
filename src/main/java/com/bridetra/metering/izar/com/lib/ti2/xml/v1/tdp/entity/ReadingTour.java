/*
 * Binds one readingTour XML element to a Java object through Simple XML annotations: four optional
 * string attributes, an optional layout and privileges child, and repeated user, group and
 * metering point children. The Order annotation fixes the write order of attributes and children,
 * independent of the alphabetical field order below. List getters create an empty list on first
 * call, so callers can add entries without a null check, while setters store a list as given.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "readingTour")
@Order(attributes = { "storageId", "tourName", "plannedReadingDate", "replacementTour" }, elements = { "layout", "user", "group", "privileges", "meteringPoint" })
public class ReadingTour {
	// Inline means each group entry sits directly under readingTour with no wrapping element; when
	// none are present the field stays null until getGroup is called.
	@ElementList(entry = "group", inline = true, name = "group", required = false)
	private List<Group> group;
	@Element(name = "layout", required = false)
	private Layout layout;
	@ElementList(entry = "meteringPoint", inline = true, name = "meteringPoint", required = false)
	private List<MeteringPoint> meteringPoint;
	// Kept as raw text; no date parsing happens here.
	@Attribute(name = "plannedReadingDate", required = false)
	private String plannedReadingDate;
	@Element(name = "privileges", required = false)
	private Privileges privileges;
	@Attribute(name = "replacementTour", required = false)
	private String replacementTour;
	@Attribute(name = "storageId", required = false)
	private String storageId;
	@Attribute(name = "tourName", required = false)
	private String tourName;
	@ElementList(entry = "user", inline = true, name = "user", required = false)
	private List<User> user;
	
	public List<Group> getGroup() {
		// The new list is stored in the field, so entries added through the returned reference
		// become part of this tour.
		if (this.group == null)
			this.group = new ArrayList<Group>();
		return this.group;
	}
	
	public Layout getLayout() {
		return this.layout;
	}
	
	public List<MeteringPoint> getMeteringPoint() {
		if (this.meteringPoint == null)
			this.meteringPoint = new ArrayList<MeteringPoint>();
		return this.meteringPoint;
	}
	
	public String getPlannedReadingDate() {
		return this.plannedReadingDate;
	}
	
	public Privileges getPrivileges() {
		return this.privileges;
	}
	
	public String getReplacementTour() {
		return this.replacementTour;
	}
	
	public String getStorageId() {
		return this.storageId;
	}
	
	public String getTourName() {
		return this.tourName;
	}
	
	public List<User> getUser() {
		if (this.user == null)
			this.user = new ArrayList<User>();
		return this.user;
	}
	
	// Passing null clears the field, and the next getGroup call then returns a fresh empty list.
	public void setGroup(List<Group> group) {
		this.group = group;
	}
	
	public void setLayout(Layout layout) {
		this.layout = layout;
	}
	
	public void setMeteringPoint(List<MeteringPoint> meteringPoint) {
		this.meteringPoint = meteringPoint;
	}
	
	public void setPlannedReadingDate(String plannedReadingDate) {
		this.plannedReadingDate = plannedReadingDate;
	}
	
	public void setPrivileges(Privileges privileges) {
		this.privileges = privileges;
	}
	
	public void setReplacementTour(String replacementTour) {
		this.replacementTour = replacementTour;
	}
	
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
	
	public void setTourName(String tourName) {
		this.tourName = tourName;
	}
	
	public void setUser(List<User> user) {
		this.user = user;
	}
}
