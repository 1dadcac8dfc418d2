/*
 * Holds per-component log levels and is used in the log result both for reading levels and for the
 * reply to setting them. Each entry is written as its own level element directly under this one,
 * after any metaData elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgResult_Gateway_Log_GetLogLevels")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "level" }, attributes = { "name" })
public class DmGwCfgResultGatewayLogGetLogLevels {

	@Attribute(name = "name", required = false)
	private String name;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// Inline with entry name level, so repeated level elements become list items in document
	// order. If none are present the field stays null.
	@ElementList(name = "level", entry = "level", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmGwCfgResultGatewayLogLogLevel> level;

	// Swaps a null field for an empty list that stays in place, so adding to the returned list
	// changes what gets written.
	public List<DmGwCfgResultGatewayLogLogLevel> getLevel() {
		if (level == null)
			level = new ArrayList<>();
		return level;
	}

	public List<DmTaggedValue> getMetaData() {
		if (metaData == null)
			metaData = new ArrayList<>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	public void setLevel(List<DmGwCfgResultGatewayLogLogLevel> level) {
		this.level = level;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

}
