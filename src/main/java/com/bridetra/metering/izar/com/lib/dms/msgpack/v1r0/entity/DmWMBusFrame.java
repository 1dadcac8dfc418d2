package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * XML form of one frame. "type", "ts" and "direction" are required. "data", "repeated", "rssi",
 * "snr" and "schedState" may be missing and then read as null.
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {"type", "ts", "schedState", "direction", "repeated", "rssi", "snr"}, elements = {"data"})
@Root(name = "DmWMBusFrame")
public class DmWMBusFrame {

	@Element(name = "data", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String data;

	@Attribute(name = "direction", required = true)
	private DmDirection direction;

	@Attribute(name = "repeated", required = false)
	private DmRepetition repeated;

	// Boxed types keep an absent rssi or snr (null) apart from a measured value of 0.0.
	@Attribute(name = "rssi", required = false)
	private Double rssi;

	@Attribute(name = "schedState", required = false)
	private DmTransmissionSchedulerResult schedState;

	@Attribute(name = "snr", required = false)
	private Double snr;

	// Boxed Long, so it is null until it is set or read from XML. The attribute is still required
	// when reading.
	@Attribute(name = "ts", required = true)
	private Long ts;

	@Attribute(name = "type", required = true)
	private DmMBusMessageType type;

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @return the direction
	 */
	public DmDirection getDirection() {
		return direction;
	}

	/**
	 * @return the repeated
	 */
	public DmRepetition getRepeated() {
		return repeated;
	}

	/**
	 * @return the rssi
	 */
	public Double getRssi() {
		return rssi;
	}

	/**
	 * @return the schedState
	 */
	public DmTransmissionSchedulerResult getSchedState() {
		return schedState;
	}

	/**
	 * @return the snr
	 */
	public Double getSnr() {
		return snr;
	}

	/**
	 * @return the ts
	 */
	public Long getTs() {
		return ts;
	}

	/**
	 * @return the type
	 */
	public DmMBusMessageType getType() {
		return type;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(final String data) {
		this.data = data;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(final DmDirection direction) {
		this.direction = direction;
	}

	/**
	 * @param repeated the repeated to set
	 */
	public void setRepeated(final DmRepetition repeated) {
		this.repeated = repeated;
	}

	/**
	 * @param rssi the rssi to set
	 */
	public void setRssi(final Double rssi) {
		this.rssi = rssi;
	}

	/**
	 * @param schedState the schedState to set
	 */
	public void setSchedState(final DmTransmissionSchedulerResult schedState) {
		this.schedState = schedState;
	}

	/**
	 * @param snr the snr to set
	 */
	public void setSnr(final Double snr) {
		this.snr = snr;
	}

	/**
	 * @param ts the ts to set
	 */
	public void setTs(final Long ts) {
		this.ts = ts;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(final DmMBusMessageType type) {
		this.type = type;
	}
}
