/*
 * Maps one DmModule element made only of attributes, with no child elements. Only type and ts are
 * required. The other eight are optional numbers that stay null when absent, which is why they use
 * wrapper types rather than primitives.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written in the Order sequence, type first and snrAvg last, regardless of field
 * order; the empty elements list means nothing is nested inside.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "type", "rssiAvg", "ts", "totalRecCnt", "snrMin", "rssiMax", "snrMax", "uploadRecCnt", "rssiMin",
		"snrAvg" }, elements =
{})
@Root(name = "DmModule")
public class DmModule
{

//*******************
//* internal caches *
//*******************

	@Attribute(name = "rssiAvg", required = false)
	private Double rssiAvg;

	// rssiAvg and snrAvg are Double while the minimum and maximum values are Integer, so a value
	// such as 3.5 reads fine as an average but fails to parse in rssiMax or snrMin.
	@Attribute(name = "rssiMax", required = false)
	private Integer rssiMax;

	@Attribute(name = "rssiMin", required = false)
	private Integer rssiMin;

	@Attribute(name = "snrAvg", required = false)
	private Double snrAvg;

	@Attribute(name = "snrMax", required = false)
	private Integer snrMax;

	@Attribute(name = "snrMin", required = false)
	private Integer snrMin;

	@Attribute(name = "totalRecCnt", required = false)
	private Integer totalRecCnt;

	// Kept as plain text with no format check in this class; a DmModule without it fails to read.
	@Attribute(name = "ts", required = true)
	private String ts;

	@Attribute(name = "type", required = true)
	private String type;

	@Attribute(name = "uploadRecCnt", required = false)
	private Integer uploadRecCnt;

//***********
//* getters *
//***********

	public Double getRssiAvg()
	{
		return rssiAvg;
	}

	public Integer getRssiMax()
	{
		return rssiMax;
	}

	public Integer getRssiMin()
	{
		return rssiMin;
	}

	public Double getSnrAvg()
	{
		return snrAvg;
	}

	public Integer getSnrMax()
	{
		return snrMax;
	}

	public Integer getSnrMin()
	{
		return snrMin;
	}

	public Integer getTotalRecCnt()
	{
		return totalRecCnt;
	}

	public String getTs()
	{
		return ts;
	}

	public String getType()
	{
		return type;
	}

	public Integer getUploadRecCnt()
	{
		return uploadRecCnt;
	}

//***********
//* setters *
//***********

	public void setRssiAvg(Double set)
	{
		rssiAvg = set;
	}

	public void setRssiMax(Integer set)
	{
		rssiMax = set;
	}

	public void setRssiMin(Integer set)
	{
		rssiMin = set;
	}

	public void setSnrAvg(Double set)
	{
		snrAvg = set;
	}

	public void setSnrMax(Integer set)
	{
		snrMax = set;
	}

	public void setSnrMin(Integer set)
	{
		snrMin = set;
	}

	public void setTotalRecCnt(Integer set)
	{
		totalRecCnt = set;
	}

	public void setTs(String set)
	{
		ts = set;
	}

	public void setType(String set)
	{
		type = set;
	}

	public void setUploadRecCnt(Integer set)
	{
		uploadRecCnt = set;
	}
}
