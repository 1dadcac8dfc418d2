package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTourInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "tourName", "storageId", "totalCount", "readCount", "alarmCount", "status", "type" })
public class DmTourInfo {

	// Every element except storageId is required. Reading a document that lacks one fails, and so
	// does writing while such a field is still null.
	@Element(name = "alarmCount", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer alarmCount;

	@Element(name = "readCount", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer readCount;

	@Element(name = "status", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTourStatus status;

	// storageId is the only optional element, so a null value is left out of the output instead of
	// causing an error.
	@Element(name = "storageId", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String storageId;

	@Element(name = "totalCount", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer totalCount;

	@Element(name = "tourName", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String tourName;

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTourType type;

	/**
	 * Get alarm count.
	 * 
	 * @return the alarm count
	 */
	public Integer getAlarmCount() {

		return alarmCount;
	}

	/**
	 * Get read count.
	 * 
	 * @return the read count
	 */
	public Integer getReadCount() {

		return readCount;
	}

	/**
	 * Get tour status.
	 * 
	 * @return the tour status
	 */
	public DmTourStatus getStatus() {

		return status;
	}

	/**
	 * Get storage id.
	 * 
	 * @return the storage id
	 */
	public String getStorageId() {

		return storageId;
	}

	/**
	 * Get total count.
	 * 
	 * @return the total count
	 */
	public Integer getTotalCount() {

		return totalCount;
	}

	/**
	 * Get tour name.
	 * 
	 * @return the tour name
	 */
	public String getTourName() {

		return tourName;
	}

	/**
	 * Get tour type.
	 * 
	 * @return the tour type
	 */
	public DmTourType getType() {

		return type;
	}

	/**
	 * Set alarm count.
	 * 
	 * @param alarmCount
	 *            the alarm count to set
	 */
	public void setAlarmCount(Integer alarmCount) {

		this.alarmCount = alarmCount;
	}

	/**
	 * Set read count.
	 * 
	 * @param readCount
	 *            the read count to set
	 */
	public void setReadCount(Integer readCount) {

		this.readCount = readCount;
	}

	/**
	 * Set tour status.
	 * 
	 * @param status
	 *            the tour status to set
	 */
	public void setStatus(DmTourStatus status) {

		this.status = status;
	}

	/**
	 * Set storage id.
	 * 
	 * @param storageId
	 *            the storage id to set
	 */
	public void setStorageId(String storageId) {

		this.storageId = storageId;
	}

	/**
	 * Set total count.
	 * 
	 * @param totalCount
	 *            the total count to set
	 */
	public void setTotalCount(Integer totalCount) {

		this.totalCount = totalCount;
	}

	/**
	 * Set tour name.
	 * 
	 * @param tourName
	 *            the tour name to set
	 */
	public void setTourName(String tourName) {

		this.tourName = tourName;
	}

	/**
	 * Set tour type.
	 * 
	 * @param type
	 *            the tour type to set
	 */
	public void setType(DmTourType type) {

		this.type = type;
	}
}
