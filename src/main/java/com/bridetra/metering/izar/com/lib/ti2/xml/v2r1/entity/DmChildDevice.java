/*
 * Maps one DmChildDevice XML element in the bridetra namespace to a plain Java object for the
 * Simple XML framework, which reads and writes the annotated fields directly. Seven optional
 * attributes identify the device and its last readout. Three optional child parts carry its
 * exchange data, its meter data and a repeated list of historic values. @Order sets the write
 * order: attributes from storageId to serialNo, then all histories entries, then md, then ed.
 * Absent attributes or elements leave their fields null, and only the histories getter replaces
 * null with an empty list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * XML element describing a child device
 */
@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { "storageId", "lastReadoutDate", "additionalInfo", "deviceType", "deviceId", "deviceKey", "serialNo" }, elements = { "histories", "md", "ed" })
@Root (name = "DmChildDevice")
public class DmChildDevice {

	// --------------------------------------------------------------------------------
	// Attributes
	// --------------------------------------------------------------------------------

	@Attribute (name = "additionalInfo", required = false)
	private String additionalInfo;

	// Like the other string attributes, deviceId is kept as text without parsing or validation, so
	// any value read from the XML passes through unchanged.
	@Attribute (name = "deviceId", required = false)
	private String deviceId;

	@Attribute (name = "deviceKey", required = false)
	private String deviceKey;

	@Attribute (name = "deviceType", required = false)
	private String deviceType;

	@Attribute (name = "lastReadoutDate", required = false)
	private String lastReadoutDate;

	@Attribute (name = "serialNo", required = false)
	private String serialNo;

	// storageId is the only numeric attribute, and Simple converts the attribute text to a Long. A
	// non-numeric value makes reading fail, while an absent one leaves null.
	@Attribute (name = "storageId", required = false)
	private Long storageId;

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@Element (name = "ed", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private DmExchangeData ed;

	// Inline list: each entry is written as its own histories element directly inside
	// DmChildDevice, with no wrapping element, and is read back the same way.
	@ElementList (entry = "histories", inline = true, name = "histories", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmHistoricValue> histories;

	@Element (name = "md", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private DmMeterData md;

	// Getters -----------------------------------------------------------------------

	public String getAdditionalInfo() {

		return this.additionalInfo;

	}

	public String getDeviceId() {

		return this.deviceId;

	}

	public String getDeviceKey() {

		return this.deviceKey;

	}

	public String getDeviceType() {

		return this.deviceType;

	}

	public DmExchangeData getEd() {

		return this.ed;

	}

	public List<DmHistoricValue> getHistories() {

		// Creating the list on first access lets callers add entries without a null check. The
		// returned list is the field itself, so changes to it show up in the next write.
		if (this.histories == null) {
			this.histories = new ArrayList<>();
		}

		return this.histories;

	}

	public String getLastReadoutDate() {

		return this.lastReadoutDate;

	}

	public DmMeterData getMd() {

		return this.md;

	}

	public String getSerialNo() {

		return this.serialNo;

	}

	public Long getStorageId() {

		return this.storageId;

	}

	// Setters -----------------------------------------------------------------------

	public void setAdditionalInfo(String additionalInfo) {

		this.additionalInfo = additionalInfo;

	}

	public void setDeviceId(String deviceId) {

		this.deviceId = deviceId;

	}

	public void setDeviceKey(String deviceKey) {

		this.deviceKey = deviceKey;

	}

	public void setDeviceType(String deviceType) {

		this.deviceType = deviceType;

	}

	public void setEd(DmExchangeData ed) {

		this.ed = ed;

	}

	public void setHistories(List<DmHistoricValue> histories) {

		this.histories = histories;

	}

	public void setLastReadoutDate(String lastReadoutDate) {

		this.lastReadoutDate = lastReadoutDate;

	}

	public void setMd(DmMeterData md) {

		this.md = md;

	}

	public void setSerialNo(String serialNo) {

		this.serialNo = serialNo;

	}

	public void setStorageId(Long storageId) {

		this.storageId = storageId;

	}

}
