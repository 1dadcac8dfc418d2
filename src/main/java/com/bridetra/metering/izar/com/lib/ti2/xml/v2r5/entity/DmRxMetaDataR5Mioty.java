/*
 * Maps an element whose eleven attributes are all required: integer settings and counters, a
 * DmRadioMode, and rssi and snr as doubles. Simple fills the fields by reflection when reading and
 * reads them back when writing, so the accessors only pass values through. The written attribute
 * sequence comes from the @Order list, with mode first and snr last, not from the order the fields
 * are declared in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={}, attributes={"mode", "hcrc", "ulRN", "pcrc", "dataRate", "ulPN", "macMode", "ulPG", "frequency", "rssi", "snr"})
@Root(name="DmRxMetaDataR5Mioty")
public class DmRxMetaDataR5Mioty {
	
	// Fields are declared alphabetically, but @Order sets the output order, so reordering these
	// declarations does not change the XML.
	@Attribute(name="dataRate", required=true)
	private Integer dataRate;
	@Attribute(name="frequency", required=true)
	private Integer frequency;
	@Attribute(name="hcrc", required=true)
	private Integer hcrc;
	@Attribute(name="macMode", required=true)
	private Integer macMode;
	// mode goes through the DmRadioMode enum, so a text value that matches no constant fails to
	// read.
	@Attribute(name="mode", required=true)
	private DmRadioMode mode;
	@Attribute(name="pcrc", required=true)
	private Integer pcrc;
	// rssi and snr are the only Double attributes. Every other number here is an Integer, so a
	// fractional value in one of those fails to parse.
	@Attribute(name="rssi", required=true)
	private Double rssi;
	@Attribute(name="snr", required=true)
	private Double snr;
	@Attribute(name="ulPG", required=true)
	private Integer ulPG;
	@Attribute(name="ulPN", required=true)
	private Integer ulPN;
	@Attribute(name="ulRN", required=true)
	private Integer ulRN;

	// Getters return the boxed value as read. On an object built in code, a getter returns null
	// until its setter is called, even though reading XML always demands the attribute.
	public Integer getDataRate()
	{
		return dataRate;
	}

	public Integer getFrequency()
	{
		return frequency;
	}

	public Integer getHcrc()
	{
		return hcrc;
	}

	public Integer getMacMode()
	{
		return macMode;
	}

	public DmRadioMode getMode()
	{
		return mode;
	}

	public Integer getPcrc()
	{
		return pcrc;
	}

	public Double getRssi()
	{
		return rssi;
	}

	public Double getSnr()
	{
		return snr;
	}

	public Integer getUlPG()
	{
		return ulPG;
	}

	public Integer getUlPN()
	{
		return ulPN;
	}

	public Integer getUlRN()
	{
		return ulRN;
	}

	public void setDataRate(Integer dataRate)
	{
		this.dataRate = dataRate;
	}

	public void setFrequency(Integer frequency)
	{
		this.frequency = frequency;
	}

	public void setHcrc(Integer hcrc)
	{
		this.hcrc = hcrc;
	}

	public void setMacMode(Integer macMode)
	{
		this.macMode = macMode;
	}

	public void setMode(DmRadioMode mode)
	{
		this.mode = mode;
	}

	public void setPcrc(Integer pcrc)
	{
		this.pcrc = pcrc;
	}

	public void setRssi(Double rssi)
	{
		this.rssi = rssi;
	}

	public void setSnr(Double snr)
	{
		this.snr = snr;
	}

	public void setUlPG(Integer ulPG)
	{
		this.ulPG = ulPG;
	}

	public void setUlPN(Integer ulPN)
	{
		this.ulPN = ulPN;
	}

	public void setUlRN(Integer ulRN)
	{
		this.ulRN = ulRN;
	}

	
}
