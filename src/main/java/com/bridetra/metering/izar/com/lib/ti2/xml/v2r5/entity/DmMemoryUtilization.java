/*
 * Maps one DmMemoryUtilization entry: a required name attribute and five required numeric child
 * elements. All are exposed through plain getters and setters with no validation or derived
 * values.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * For example, a name x with assigned 3 and total 8 is written as the name attribute, then
 * assigned, then total, then allocs, badAllocs and destroys in that order.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "name" }, elements = { "assigned", "total", "allocs", "badAllocs", "destroys" })
@Root(name = "DmMemoryUtilization")
public class DmMemoryUtilization
{

//*******************
//* internal caches *
//*******************

	@Element(name = "allocs", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long allocs;

	// assigned and total are Integer while the three counters are Long, so a value such as
	// 3000000000 fits allocs but cannot be read into assigned or total, whose limit is 2147483647.
	@Element(name = "assigned", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer assigned;

	@Element(name = "badAllocs", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long badAllocs;

	@Element(name = "destroys", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long destroys;

	// Every member of this class is required, so an element missing any of the five children or
	// the name attribute fails to read.
	@Attribute(name = "name", required = true)
	private String name;

	@Element(name = "total", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer total;

//***********
//* getters *
//***********

	public Long getAllocs()
	{
		return allocs;
	}

	public Integer getAssigned()
	{
		return assigned;
	}

	public Long getBadAllocs()
	{
		return badAllocs;
	}

	public Long getDestroys()
	{
		return destroys;
	}

	public String getName()
	{
		return name;
	}

	public Integer getTotal()
	{
		return total;
	}

//***********
//* setters *
//***********

	public void setAllocs(Long set)
	{
		allocs = set;
	}

	public void setAssigned(Integer set)
	{
		assigned = set;
	}

	public void setBadAllocs(Long set)
	{
		badAllocs = set;
	}

	public void setDestroys(Long set)
	{
		destroys = set;
	}

	public void setName(String set)
	{
		name = set;
	}

	public void setTotal(Integer set)
	{
		total = set;
	}
}
