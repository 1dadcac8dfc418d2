/*
 * Pairs one component name with its log level. Both are required, so reading an entry without a
 * component or a level element fails, while name and metaData are optional. Instances are the
 * items of the level list in the log-levels result.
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

@Root(name = "DmGwCfgResult_Gateway_Log_LogLevel")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "component", "level" }, attributes = { "name" })
public class DmGwCfgResultGatewayLogLogLevel {

	@Attribute(name = "name", required = false)
	private String name;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	@Element(name = "component", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String component;

	// Because the surrounding list entries are also named level, this is a second, nested level
	// element inside each entry. Its text is read into a DmLogLevel, and how the text maps to that
	// type is decided outside this class.
	@Element(name = "level", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmLogLevel level;

	public String getComponent() {
		return component;
	}

	public DmLogLevel getLevel() {
		return level;
	}

	// Never returns null, because a missing list is replaced by an empty one kept in the field.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null)
			metaData = new ArrayList<>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public void setLevel(DmLogLevel level) {
		this.level = level;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

}
