/*
 * Holds one page of the gateway's reception list. It has three required integer attributes
 * describing the page and the list, and an optional name. The devices of that page follow any
 * metaData entries as repeated devices elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgResult_Info_GetReceptionList")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "devices" }, attributes = { "pageNumber", "pageSize", "listSize", "name" })
public class DmGwCfgResultInfoGetReceptionList {

	// These three required attributes are held as Integer, so reading fails if one is missing, and
	// writing fails while one is still null. Nothing here checks them against each other or
	// against the number of devices.
	@Attribute(name = "pageNumber", required = true)
	private Integer pageNumber;

	@Attribute(name = "pageSize", required = true)
	private Integer pageSize;

	@Attribute(name = "listSize", required = true)
	private Integer listSize;

	@Attribute(name = "name", required = false)
	private String name;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	@ElementList(name = "devices", entry = "devices", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmReceptionListDevice> devices;

	// Inline devices elements become list items in document order. A missing list is replaced by
	// an empty one that stays in the field, so additions are serialized.
	public List<DmReceptionListDevice> getDevices() {
		if (devices == null)
			devices = new ArrayList<>();
		return devices;
	}

	public Integer getListSize() {
		return listSize;
	}

	public List<DmTaggedValue> getMetaData() {
		if (metaData == null)
			metaData = new ArrayList<>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setDevices(List<DmReceptionListDevice> devices) {
		this.devices = devices;
	}

	public void setListSize(Integer listSize) {
		this.listSize = listSize;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
