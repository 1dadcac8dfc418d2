package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>readingTour</code>
 * </p>
 * 
 */
@Root(name = "readingTour")
@Order(elements = { "layout", "user", "group", "privileges", "meteringPoint" }, attributes = { "storageId", "tourName", "plannedReadingDate", "replacementTour" })
public class ReadingTour {

	// user, group and meteringPoint are inline lists, so each entry is a direct child of
	// readingTour with no wrapping element. On output, children follow the @Order sequence layout,
	// user, group, privileges, meteringPoint, so all meteringPoint elements come last.
	@ElementList(entry = "group", inline = true, name = "group", required = false)
	private List<Group> group;

	@Element(name = "layout", required = false)
	private Layout layout;

	@ElementList(entry = "meteringPoint", inline = true, name = "meteringPoint", required = false)
	private List<MeteringPoint> meteringPoint;

	// Kept as text; no date parsing happens here.
	@Attribute(name = "plannedReadingDate", required = false)
	private String plannedReadingDate;

	// A single optional child, null when the element is absent.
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

	/**
	 * Konstruktor
	 */
	public ReadingTour() {}

	/**
	 * @return the group
	 */
	public List<Group> getGroup() {
		// This getter and the other list getters never return null. A missing list is created on
		// first access and stored, so entries added to it are kept. A setter given null only
		// clears the field until the next getter call.
		if(group == null) {
			group = new ArrayList<>();
		}
		
		return group;
	}

	/**
	 * @return the layout
	 */
	public Layout getLayout() {
		return layout;
	}

	/**
	 * @return the meteringPoint
	 */
	public List<MeteringPoint> getMeteringPoint() {
		if(meteringPoint == null) {
			meteringPoint = new ArrayList<>();
		}
		
		return meteringPoint;
	}

	/**
	 * @return the plannedReadingDate
	 */
	public String getPlannedReadingDate() {
		return plannedReadingDate;
	}

	/**
	 * @return the privileges
	 */
	public Privileges getPrivileges() {
		return privileges;
	}

	/**
	 * @return the replacementTour
	 */
	public String getReplacementTour() {
		return replacementTour;
	}

	/**
	 * @return the storageId
	 */
	public String getStorageId() {
		return storageId;
	}

	/**
	 * @return the tourName
	 */
	public String getTourName() {
		return tourName;
	}

	/**
	 * @return the user
	 */
	public List<User> getUser() {
		if(user == null) {
			user = new ArrayList<>();
		}
		
		return user;
	}

	/**
	 * @param group
	 *            the group to set
	 */
	public void setGroup(final List<Group> group) {
		this.group = group;
	}

	/**
	 * @param layout
	 *            the layout to set
	 */
	public void setLayout(final Layout layout) {
		this.layout = layout;
	}

	/**
	 * @param meteringPoint
	 *            the meteringPoint to set
	 */
	public void setMeteringPoint(final List<MeteringPoint> meteringPoint) {
		// Stores the given list itself, not a copy, so later changes to that list show up in this
		// tour.
		this.meteringPoint = meteringPoint;
	}

	/**
	 * @param plannedReadingDate
	 *            the plannedReadingDate to set
	 */
	public void setPlannedReadingDate(final String plannedReadingDate) {
		this.plannedReadingDate = plannedReadingDate;
	}

	/**
	 * @param privileges
	 *            the privileges to set
	 */
	public void setPrivileges(final Privileges privileges) {
		this.privileges = privileges;
	}

	/**
	 * @param replacementTour
	 *            the replacementTour to set
	 */
	public void setReplacementTour(final String replacementTour) {
		this.replacementTour = replacementTour;
	}

	/**
	 * @param storageId
	 *            the storageId to set
	 */
	public void setStorageId(final String storageId) {
		this.storageId = storageId;
	}

	/**
	 * @param tourName
	 *            the tourName to set
	 */
	public void setTourName(final String tourName) {
		this.tourName = tourName;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(final List<User> user) {
		this.user = user;
	}

}
