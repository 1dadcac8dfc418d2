package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmXPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "metaData" })
public class DmXPP {

	// Laid out like DmXDP, but the entries are DmMetaData objects and the list is optional, so a
	// DmXPP without entries is valid.
	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmMetaData> metaData;

	@Attribute(name = "version", required = true)
	private String version;

	/**
	 * Get list of meta data entries.
	 * 
	 * @return the list of meta data entries
	 */
	public List<DmMetaData> getMetaData() {

		// Never returns null, and the list returned is the stored one, so additions change this
		// object.
		if (this.metaData == null) {
			this.metaData = new ArrayList<DmMetaData>();
		}

		return this.metaData;
	}

	/**
	 * Get version.
	 * 
	 * @return the version
	 */
	public String getVersion() {

		return version;
	}

	/**
	 * Set list of meta data entries.
	 * 
	 * @param metaData
	 *            the list of meta data entries
	 */
	public void setMetaData(List<DmMetaData> metaData) {

		this.metaData = metaData;
	}

	/**
	 * Set version.
	 * 
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {

		this.version = version;
	}

}
