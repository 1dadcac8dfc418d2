/*
 * Maps one DmUniFrame element. The rx text and a DmRxMetaData child are required elements, and ts,
 * pps and aID are required numeric attributes. The class only holds data. Reading a frame that
 * lacks any of these five values fails, but the setters accept null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmUniFrame")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "rx", "rxMeta" }, attributes = { "ts", "pps", "aID" })
public class DmUniFrame {

	// rx is kept as an unparsed String, and any decoding is left to callers.
	@Element(name = "rx", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String rx;
	@Element(name = "rxMeta", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRxMetaData rxMeta;
	// ts and pps are Long wrappers and aID is an Integer, so only ts and pps can hold values
	// beyond the int range.
	@Attribute(name = "ts", required = true)
	private Long ts;
	@Attribute(name = "pps", required = true)
	private Long pps;
	@Attribute(name = "aID", required = true)
	private Integer aID;

	public Integer getAID() {
		return aID;
	}

	public Long getPps() {
		return pps;
	}

	public String getRx() {
		return rx;
	}

	public DmRxMetaData getRxMeta() {
		return rxMeta;
	}

	public Long getTs() {
		return ts;
	}

	public void setAID(final Integer value) {
		aID = value;
	}

	public void setPps(final Long value) {
		pps = value;
	}

	public void setRx(final String value) {
		rx = value;
	}

	public void setRxMeta(final DmRxMetaData value) {
		rxMeta = value;
	}

	public void setTs(final Long value) {
		ts = value;
	}

}
