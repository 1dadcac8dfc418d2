/*
 * Carries one frame record as a DmFrameData XML element whose metadata sits entirely in attributes
 * and whose frame content is the element's text. The @Order annotation lists only attributes, so
 * the element has no child elements. time is the one required attribute, and every other attribute
 * is written only when non-null. Values are held as parsed, with time and the text body kept as
 * strings rather than converted.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "time", "direction", "rssi", "snr", "mId", "type",
		"repeated", "schedState" }, elements = {})
@Root(name = "DmFrameData")
public class DmFrameData {

	@Attribute(name = "direction", required = false)
	private DmDirection direction;
	@Attribute(name = "mId", required = false)
	private Integer mId;
	@Attribute(name = "repeated", required = false)
	private DmFrameRepeated repeated;
	// rssi and snr are Double attributes, read from and written as decimal text; no unit or range
	// is applied here.
	@Attribute(name = "rssi", required = false)
	private Double rssi;
	@Attribute(name = "schedState", required = false)
	private DmTransmissionSchedulerResult schedState;
	@Attribute(name = "snr", required = false)
	private Double snr;
	// time is the only attribute the reader demands; a frame element without it fails to parse,
	// and it must be set before writing.
	@Attribute(name = "time", required = true)
	private String time;
	@Attribute(name = "type", required = false)
	private DmDownLinkMessageType type;
	// @Text maps the character content between the start and end tags; it is optional, so a frame
	// element without content is accepted.
	@Text(required = false)
	private String value;

	public DmDirection getDirection() {
		return direction;
	}

	public Integer getMId() {
		return mId;
	}

	public DmFrameRepeated getRepeated() {
		return repeated;
	}

	public Double getRssi() {
		return rssi;
	}

	public DmTransmissionSchedulerResult getSchedState() {
		return schedState;
	}

	public Double getSnr() {
		return snr;
	}

	public String getTime() {
		return time;
	}

	public DmDownLinkMessageType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setDirection(DmDirection direction) {
		this.direction = direction;
	}

	public void setMId(Integer mId) {
		this.mId = mId;
	}

	public void setRepeated(DmFrameRepeated repeated) {
		this.repeated = repeated;
	}

	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}

	public void setSchedState(DmTransmissionSchedulerResult schedState) {
		this.schedState = schedState;
	}

	public void setSnr(Double snr) {
		this.snr = snr;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(DmDownLinkMessageType type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
