/*
 * Carries one retrieved log, used in the log result for both the journal and the error log. It
 * holds an optional name attribute, optional inline metaData entries and the log content as one
 * optional text element.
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

@Root(name = "DmGwCfgResult_Gateway_Log_GetLogFile")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "logFile" }, attributes = { "name" })
public class DmGwCfgResultGatewayLogGetLogFile {

	@Attribute(name = "name", required = false)
	private String name;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// Kept as a single string, and the class does not split it into lines or records. It is null
	// when the element is missing.
	@Element(name = "logFile", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String logFile;

	public String getLogFile() {
		return logFile;
	}

	// Creates and stores an empty list when none was read, so it never returns null and additions
	// to the result are serialized.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null)
			metaData = new ArrayList<>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	public void setLogFile(String logFile) {
		this.logFile = logFile;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

}
