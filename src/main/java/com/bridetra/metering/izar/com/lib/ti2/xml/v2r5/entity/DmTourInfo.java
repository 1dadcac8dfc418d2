/*
 * Maps a summary of one tour to a DmTourInfo element. The name, an optional storage id, three
 * counters and a lifecycle status are child elements, and only adhoc is carried as an attribute.
 * The class has plain getters and setters, and @Order fixes the output sequence of the children
 * from extensions through status.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTourInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "extensions", "tourName", "storageId", "totalCount", "readCount", "alarmCount", "status" }, attributes = { "adhoc" })
public class DmTourInfo {

	// The counters are required Integer wrappers, so reading a document that omits any of them
	// fails. No relation between readCount, alarmCount and totalCount is enforced here.
	@Element(name = "alarmCount", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer alarmCount;
	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;
	@Element(name = "readCount", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer readCount;
	// Holds one DmTourStatus constant, written as its name.
	@Element(name = "status", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTourStatus status;
	// Unlike DmTour, where storageId is a required attribute, here it is an optional child element
	// and may be null.
	@Element(name = "storageId", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String storageId;
	@Element(name = "totalCount", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer totalCount;
	@Element(name = "tourName", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String tourName;
	// Boolean wrapper, so an absent attribute reads back as null, not false.
	@Attribute(name = "adhoc", required = false)
	private Boolean adhoc;

	public Boolean getAdhoc() {
		return adhoc;
	}

	public Integer getAlarmCount() {
		return alarmCount;
	}

	public DmTaggedValues getExtensions() {
		return extensions;
	}

	public Integer getReadCount() {
		return readCount;
	}

	public DmTourStatus getStatus() {
		return status;
	}

	public String getStorageId() {
		return storageId;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public String getTourName() {
		return tourName;
	}

	public void setAdhoc(final Boolean value) {
		adhoc = value;
	}

	public void setAlarmCount(final Integer value) {
		alarmCount = value;
	}

	public void setExtensions(final DmTaggedValues value) {
		extensions = value;
	}

	public void setReadCount(final Integer value) {
		readCount = value;
	}

	public void setStatus(final DmTourStatus value) {
		status = value;
	}

	public void setStorageId(final String value) {
		storageId = value;
	}

	public void setTotalCount(final Integer value) {
		totalCount = value;
	}

	public void setTourName(final String value) {
		tourName = value;
	}

}
