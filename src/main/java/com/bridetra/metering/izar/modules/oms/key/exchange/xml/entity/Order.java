/*
 * Represents an order block in a namespace separate from the key-exchange one. It holds an
 * optional version string, any number of CommercialData entries and optional tagged key values, in
 * that order.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The ordering annotation is spelled out in full because this class is itself named Order, and
 * Java does not allow importing another type under that same simple name here.
 */
@Root(name = "Order")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@org.simpleframework.xml.Order(attributes =
{ }, elements =
{ "Version", "CommercialData", "KeyValues" })
public class Order
{

	// ------- Variables ---------

	@Element(name = "Version", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String version;

	// Inline and optional, so zero or more CommercialData elements appear directly inside Order.
	// With none present, the field stays null until getCommercialData is called.
	@ElementList(name = "CommercialData", entry = "CommercialData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private List< DmCommercialDataType > commercialData;

	@Element(name = "KeyValues", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private DmTaggedValues keyValues;

	// ------- Getters / Setters ---------

	public List< DmCommercialDataType > getCommercialData()
	{
		// Replaces null with an empty list on first access, so callers may add entries directly.
		if (commercialData == null)
		{
			commercialData = new ArrayList<>();
		}
		return commercialData;
	}

	public DmTaggedValues getKeyValues()
	{
		return keyValues;
	}

	public String getVersion()
	{
		return version;
	}

	public void setCommercialData(List< DmCommercialDataType > commercialData)
	{
		this.commercialData = commercialData;
	}

	public void setKeyValues(DmTaggedValues keyValues)
	{
		this.keyValues = keyValues;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}
}
