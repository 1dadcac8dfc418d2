/*
 * Mapped XML element describing an export. It holds a required type and data set name, then an
 * optional compression flag and cipher key, written in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionExport")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "type", "dataSet", "useCompression", "cipherKey" })
public class DmActionExport {

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmExportType type;

	// Both type and dataSet are required, so a message missing either one cannot be read back.
	@Element(name = "dataSet", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String dataSet;

	// A boxed Boolean keeps absent and false apart: null leaves the element out, while false
	// writes it explicitly.
	@Element(name = "useCompression", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean useCompression;

	// Carried as plain text in the XML. This class neither encodes nor validates it.
	@Element(name = "cipherKey", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String cipherKey;

	public String getCipherKey() {
		return this.cipherKey;
	}

	public String getDataSet() {
		return this.dataSet;
	}

	public DmExportType getType() {
		return this.type;
	}

	public Boolean getUseCompression() {
		return this.useCompression;
	}

	public void setCipherKey(final String cipherKey) {
		this.cipherKey = cipherKey;
	}

	public void setDataSet(final String dataSet) {
		this.dataSet = dataSet;
	}

	public void setType(final DmExportType type) {
		this.type = type;
	}

	public void setUseCompression(final Boolean useCompression) {
		this.useCompression = useCompression;
	}
}
