/*
 * Groups the reception metadata for a received message as up to five optional child elements, each
 * of its own metadata type. Any of them may be absent, and its getter then returns null. The class
 * only holds the values and checks nothing about which ones are set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "tc", "r4r5light", "r4r5", "r5mioty", "plmli" })
public class DmRxMetaData {

	@Element(name = "plmli", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataPLMLI plmli;
	// The element is named r4r5 in lowercase while the field is r4R5, so searching the XML for the
	// field name finds nothing.
	@Element(name = "r4r5", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataR4R5 r4R5;
	@Element(name = "r4r5light", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataR4R5Light r4R5Light;
	@Element(name = "r5mioty", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataR5Mioty r5Mioty;
	@Element(name = "tc", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaDataTC tc;

	public DmRxMetaDataPLMLI getPlmli() {
		return this.plmli;
	}

	public DmRxMetaDataR4R5 getR4R5() {
		return this.r4R5;
	}

	public DmRxMetaDataR4R5Light getR4R5Light() {
		return this.r4R5Light;
	}

	public DmRxMetaDataR5Mioty getR5Mioty() {
		return this.r5Mioty;
	}

	public DmRxMetaDataTC getTc() {
		return this.tc;
	}

	public void setPlmli(DmRxMetaDataPLMLI plmli) {
		this.plmli = plmli;
	}

	public void setR4R5(DmRxMetaDataR4R5 r4r5) {
		this.r4R5 = r4r5;
	}

	public void setR4R5Light(DmRxMetaDataR4R5Light r4r5Light) {
		this.r4R5Light = r4r5Light;
	}

	public void setR5Mioty(DmRxMetaDataR5Mioty r5Mioty) {
		this.r5Mioty = r5Mioty;
	}

	public void setTc(DmRxMetaDataTC tc) {
		this.tc = tc;
	}

}
