/*
 * Maps a tour to and from a DmTour XML element through Simple XML annotations. The tour's identity
 * and flags travel as attributes, while the metering points, the optional extensions and the track
 * strings are child elements in the shared namespace. Instances only hold data; the two list
 * getters create an empty list on first access, so callers can append without checking for null.
 * The serializer writes elements and attributes in the sequence given by @Order, not in the order
 * the fields are declared.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are written extensions first, then points, then tracks, even though points is declared
 * first.
 */
@Root(name = "DmTour")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "extensions", "points", "tracks" }, attributes = { "storageId", "adhoc", "allowUpdates", "tourStorageId", "tourName", "keepTour", "plannedReadingDate" })
public class DmTour {

	// Inline means each point is written as a repeated points element directly under DmTour, with
	// no wrapping element around the list.
	@ElementList(name = "points", entry = "points", required = true, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmMeteringPoint> points;
	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;
	// storageId and tourName are the only required attributes. The Boolean flags use the wrapper
	// type, so an absent attribute stays null instead of defaulting to false.
	@Attribute(name = "storageId", required = true)
	private String storageId;
	@Attribute(name = "adhoc", required = false)
	private Boolean adhoc;
	@Attribute(name = "allowUpdates", required = false)
	private Boolean allowUpdates;
	@Attribute(name = "tourStorageId", required = false)
	private String tourStorageId;
	@Attribute(name = "tourName", required = true)
	private String tourName;
	@Attribute(name = "keepTour", required = false)
	private Boolean keepTour;
	// Kept as raw text; no date parsing happens here.
	@Attribute(name = "plannedReadingDate", required = false)
	private String plannedReadingDate;
	@ElementList(name = "tracks", entry = "tracks", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> tracks;

	public Boolean getAdhoc() {
		return adhoc;
	}

	public Boolean getAllowUpdates() {
		return allowUpdates;
	}

	public DmTaggedValues getExtensions() {
		return extensions;
	}

	public Boolean getKeepTour() {
		return keepTour;
	}

	public String getPlannedReadingDate() {
		return plannedReadingDate;
	}

	// Lazily creates and stores an empty list, so the returned list is live and anything added to
	// it is serialized. After setPoints(null), the next call makes a fresh empty list.
	public List<DmMeteringPoint> getPoints() {
		if (points == null) {
			points = new ArrayList<>();
		}
		return points;
	}

	public String getStorageId() {
		return storageId;
	}

	public String getTourName() {
		return tourName;
	}

	public String getTourStorageId() {
		return tourStorageId;
	}

	// Follows the same lazy pattern as getPoints, so callers of this optional list never receive
	// null.
	public List<String> getTracks() {
		if (tracks == null) {
			tracks = new ArrayList<>();
		}
		return tracks;
	}

	public void setAdhoc(final Boolean value) {
		adhoc = value;
	}

	public void setAllowUpdates(final Boolean value) {
		allowUpdates = value;
	}

	public void setExtensions(final DmTaggedValues value) {
		extensions = value;
	}

	public void setKeepTour(final Boolean value) {
		keepTour = value;
	}

	public void setPlannedReadingDate(final String value) {
		plannedReadingDate = value;
	}

	// Stores the caller's list itself, so later changes the caller makes to it show through
	// getPoints.
	public void setPoints(final List<DmMeteringPoint> value) {
		points = value;
	}

	public void setStorageId(final String value) {
		storageId = value;
	}

	public void setTourName(final String value) {
		tourName = value;
	}

	public void setTourStorageId(final String value) {
		tourStorageId = value;
	}

	public void setTracks(final List<String> value) {
		tracks = value;
	}

}
