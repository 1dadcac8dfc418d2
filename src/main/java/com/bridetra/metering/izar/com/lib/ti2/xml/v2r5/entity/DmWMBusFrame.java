package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "DmWMBusFrame")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { }, attributes = {"ts", "dir", "type", "repeated", "rssi", "snr", "schedState" })
public class DmWMBusFrame
{
	// ts, dir and type are required. A frame that lacks any of them fails to read, and fails to
	// write while any of them is null.
	@Attribute(name = "ts", required = true) private Long ts;
	@Attribute(name = "dir", required = true) private DmDirection dir;
	@Attribute(name = "type", required = true) private DmMBusMessageType type;
	// Optional, so a null value leaves the repeated attribute out.
	@Attribute(name = "repeated", required = false) private DmRepetition repeated;
	// Optional Double values. Null means the attribute was not present, which is different from
	// 0.0.
	@Attribute(name = "rssi", required = false) private Double rssi;
	@Attribute(name = "snr", required = false) private Double snr;
	@Attribute(name = "schedState", required = false) private DmTransmissionSchedulerResult schedState;
	// Optional text, so a frame can be written with attributes only.
	@Text(required = false) private String value;

	/**
	 * @return the dir
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDirection getDir()
	{
		return this.dir;
	}

	/**
	 * @return the repeated
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRepetition getRepeated()
	{
		return this.repeated;
	}

	/**
	 * @return the rssi
	 */
	public Double getRssi()
	{
		return this.rssi;
	}

	/**
	 * @return the schedState
	 */
	public DmTransmissionSchedulerResult getSchedState()
	{
		return this.schedState;
	}

	/**
	 * @return the snr
	 */
	public Double getSnr()
	{
		return this.snr;
	}

	/**
	 * @return the ts
	 */
	public Long getTs()
	{
		return this.ts;
	}

	/**
	 * @return the type
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMBusMessageType getType()
	{
		return this.type;
	}

	/**
	 * @return the value
	 */
	public String getValue()
	{
		return this.value;
	}

	/**
	 * @param dir the dir to set
	 */
	public void setDir(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDirection dir)
	{
		this.dir = dir;
	}

	/**
	 * @param repeated the repeated to set
	 */
	public void setRepeated(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRepetition repeated)
	{
		this.repeated = repeated;
	}

	/**
	 * @param rssi the rssi to set
	 */
	public void setRssi(Double rssi)
	{
		this.rssi = rssi;
	}

	/**
	 * @param schedState the schedState to set
	 */
	public void setSchedState(DmTransmissionSchedulerResult schedState)
	{
		this.schedState = schedState;
	}

	/**
	 * @param snr the snr to set
	 */
	public void setSnr(Double snr)
	{
		this.snr = snr;
	}

	/**
	 * @param ts the ts to set
	 */
	public void setTs(Long ts)
	{
		this.ts = ts;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMBusMessageType type)
	{
		this.type = type;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value)
	{
		this.value = value;
	}
}
