/*
 * Container element whose three optional children, tc, r5 and plmli, each hold their own metadata
 * type. Any combination of them may be absent and then reads back as null. @Order writes tc, then
 * r5, then plmli, which differs from the order of the field declarations.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTxMetaData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "tc", "r5", "plmli" }, attributes = {})
public class DmTxMetaData {

	// Each child is required = false, so callers must null-check every getter.
	@Element(name = "plmli", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTxMetaDataPLMLI plmli;
	@Element(name = "r5", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTxMetaDataR5 r5;
	@Element(name = "tc", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTxMetaDataTC tc;

	public DmTxMetaDataPLMLI getPlmli() {
		return plmli;
	}

	public DmTxMetaDataR5 getR5() {
		return r5;
	}

	public DmTxMetaDataTC getTc() {
		return tc;
	}

	public void setPlmli(final DmTxMetaDataPLMLI value) {
		plmli = value;
	}

	public void setR5(final DmTxMetaDataR5 value) {
		r5 = value;
	}

	public void setTc(final DmTxMetaDataTC value) {
		tc = value;
	}

}
