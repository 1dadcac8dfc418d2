package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmXDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "metaData" })
public class DmXDP {

	// Required inline list of plain strings, each written as a bare "metaData" text element.
	// Writing while the field is null fails.
	@ElementList(entry = "metaData", inline = true, name = "metaData", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> metaData;

	@Attribute(name = "version", required = true)
	private String version;

	/**
	 * Get list of meta data entries.
	 * 
	 * @return the list of meta data entries
	 */
	public List<String> getMetaData() {

		// The getter stores an empty list on first use, so calling it before writing keeps the
		// field non-null.
		if (this.metaData == null) {
			this.metaData = new ArrayList<String>();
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
	 *            the list of meta data entries to set
	 */
	public void setMetaData(List<String> metaData) {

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
