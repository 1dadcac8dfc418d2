/*
 * Maps a metering point to XML with the Simple XML framework. It combines two required attributes,
 * tourPos and action, with an optional meter, location and position, and with repeated contact and
 * history entries. The nested objects stay null when absent. The contact and histories lists are
 * created empty on first get, so callers can append to them directly. The list setters store the
 * passed reference without copying it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMeteringPoint")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
	elements = {"meter", "location", "brLocation", "contact", "histories" },
	attributes = {"action", "tourPos" }
)
public class DmMeteringPoint {
	
	// Required attribute; a point without it fails to deserialize.
	@Attribute(name = "tourPos", required = true)
	private Long tourPos;
	
	// Converted by DmMeterAction constant name. A value that matches none of its five constants
	// fails the read.
	@Attribute(name = "action", required = true)
	private DmMeterAction action;
	
	// When this element is present, DmMeter's own required attributes apply to it as well.
	@Element(name = "meter", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmMeter meter;

	@Element(name = "location", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmLocation location;
	
	@Element(name = "brLocation", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPositionWgs84 brLocation;
	
	// Inline list: each contact appears as a repeated sibling element with no wrapper. When none
	// are present, the field stays null until getContact creates a list.
	@ElementList(name = "contact", entry = "contact", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmContact> contact;
	
	// Inline in the same way as contact, with repeated histories elements directly under this
	// element.
	@ElementList(name = "histories", entry = "histories", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmHistoricValue> histories;
	
	public DmMeteringPoint() {
	}
	
	public DmMeterAction getAction() {
		return action;
	}
	
	public DmPositionWgs84 getBrLocation() {
		return brLocation;
	}
	
	public List<DmContact> getContact() {
		// Lazy creation, so callers get a modifiable empty list instead of null.
		if (null == this.contact) this.contact = new ArrayList<DmContact>();
		return this.contact;
	}

	public List<DmHistoricValue> getHistories() {
		// Same lazy creation as getContact, applied to the histories list.
		if (null == this.histories) this.histories = new ArrayList<DmHistoricValue>();
		return this.histories;
	}

	public DmLocation getLocation() {
		return location;
	}

	public DmMeter getMeter() {
		return meter;
	}
	
	public Long getTourPos() {
		return tourPos;
	}

	public void setAction(DmMeterAction action) {
		this.action = action;
	}
	
	public void setBrLocation(DmPositionWgs84 brLocation) {
		this.brLocation = brLocation;
	}

	public void setContact(List<DmContact> contact) {
		this.contact = contact;
	}
	
	public void setHistories(List<DmHistoricValue> histories) {
		this.histories = histories;
	}

	public void setLocation(DmLocation location) {
		this.location = location;
	}

	public void setMeter(DmMeter meter) {
		this.meter = meter;
	}
	
	public void setTourPos(Long tourPos) {
		this.tourPos = tourPos;
	}	
	
}
