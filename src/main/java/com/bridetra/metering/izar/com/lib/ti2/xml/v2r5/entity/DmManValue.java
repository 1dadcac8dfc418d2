/*
 * Maps one DmManValue element: a required unit attribute and a required value child, plus an
 * optional historicalTime attribute and an optional extensions child. The required rules are
 * enforced only by the XML framework when reading or writing, not by these setters, which store
 * whatever they are given.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * On output historicalTime comes before unit as attributes, and the extensions element comes
 * before the value element.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "historicalTime", "unit" }, elements = { "extensions", "value" })
@Root(name = "DmManValue")
public class DmManValue
{

//*******************
//* internal caches *
//*******************

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;

	// Kept as raw text; this class does no date parsing or format check, and the field stays null
	// when the attribute is absent.
	@Attribute(name = "historicalTime", required = false)
	private String historicalTime;

	@Attribute(name = "unit", required = true)
	private String unit;

	@Element(name = "value", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValue value;

//***********
//* getters *
//***********

	/**
	 * Some Extensions as key-value tags.
	 * 
	 * @return
	 */
	public DmTaggedValues getExtensions()
	{
		return extensions;
	}

	public String getHistoricalTime()
	{
		return historicalTime;
	}

	public String getUnit()
	{
		return unit;
	}

	public DmTaggedValue getValue()
	{
		return value;
	}

//***********
//* setters *
//***********

	/**
	 * Some Extensions as key-value tags.
	 * 
	 * @param set 
	 */
	public void setExtensions(DmTaggedValues set)
	{
		extensions = set;
	}

	public void setHistoricalTime(String set)
	{
		historicalTime = set;
	}

	public void setUnit(String set)
	{
		unit = set;
	}

	public void setValue(DmTaggedValue set)
	{
		value = set;
	}
}
