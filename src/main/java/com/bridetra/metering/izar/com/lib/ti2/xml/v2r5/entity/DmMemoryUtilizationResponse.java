/*
 * Maps the DmMemoryUtilizationResponse element, which pairs a required transactionId attribute
 * with a repeated inline list of DmMemoryUtilization items.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * transactionId is written first, then each item directly under the response element with no
 * wrapper.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "transactionId" }, elements = { "item" })
@Root(name = "DmMemoryUtilizationResponse")
public class DmMemoryUtilizationResponse
{

//*******************
//* internal caches *
//*******************

	@ElementList(entry = "item", inline = true,
			name = "item", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmMemoryUtilization> item;

	@Attribute(name = "transactionId", required = true)
	private String transactionId;

//***********
//* getters *
//***********

	public List<DmMemoryUtilization> getItem()
	{
		// Creates an empty list on first access so a response can be built by adding to getItem; a
		// null passed to setItem is replaced by a fresh list here.
		if (item == null)
		{
			item = new ArrayList<DmMemoryUtilization>();
		}
		return item;
	}

	public String getTransactionId()
	{
		return transactionId;
	}

//***********
//* setters *
//***********

	public void setItem(List<DmMemoryUtilization> set)
	{
		item = set;
	}

	public void setTransactionId(String set)
	{
		transactionId = set;
	}
}
