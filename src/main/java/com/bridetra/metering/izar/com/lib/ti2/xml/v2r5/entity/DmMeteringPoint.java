/*
 * Maps one DmMeteringPoint element: a required integer tourPos attribute plus six optional
 * children, three of them single objects and three inline lists of jobs, devices and contacts. The
 * list getters create and store an empty ArrayList when the field is null, so callers can append
 * entries directly. The single-object getters return null when the element was absent. The
 * brLocation position type comes from the v2r4 entity package, while the other child types come
 * from this package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Children are written after the tourPos attribute in the order extensions, jobs, device,
 * brLocation, location, contact, whatever order the fields are declared in.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "tourPos" }, elements = { "extensions", "jobs", "device", "brLocation", "location", "contact" })
@Root(name = "DmMeteringPoint")
public class DmMeteringPoint
{

//*******************
//* internal caches *
//*******************

	@Element(name = "brLocation", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPositionWgs84 brLocation;

	@ElementList(entry = "contact", inline = true,
			name = "contact", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmContact> contact;

	// Each DmCompositeMeter is written as its own device element directly under the metering
	// point, so three meters give three sibling device elements.
	@ElementList(entry = "device", inline = true,
			name = "device", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmCompositeMeter> device;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;

	@ElementList(entry = "jobs", inline = true,
			name = "jobs", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmJob> jobs;

	@Element(name = "location", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmLocation location;

	// Integer rather than int, so it holds null until set; being required, a metering point
	// without tourPos fails to read, and text that is not a whole number cannot be read into it.
	@Attribute(name = "tourPos", required = true)
	private Integer tourPos;

//***********
//* getters *
//***********

	public DmPositionWgs84 getBrLocation()
	{
		return brLocation;
	}

	public List<DmContact> getContact()
	{
		if (contact == null)
		{
			contact = new ArrayList<DmContact>();
		}
		return contact;
	}

	public List<DmCompositeMeter> getDevice()
	{
		if (device == null)
		{
			device = new ArrayList<DmCompositeMeter>();
		}
		return device;
	}

	/**
	 * Some Extensions as key-value tags.
	 * 
	 * @return
	 */
	public DmTaggedValues getExtensions()
	{
		return extensions;
	}

	public List<DmJob> getJobs()
	{
		if (jobs == null)
		{
			jobs = new ArrayList<DmJob>();
		}
		return jobs;
	}

	public DmLocation getLocation()
	{
		return location;
	}

	public Integer getTourPos()
	{
		return tourPos;
	}

//***********
//* setters *
//***********

	public void setBrLocation(DmPositionWgs84 set)
	{
		brLocation = set;
	}

	public void setContact(List<DmContact> set)
	{
		contact = set;
	}

	public void setDevice(List<DmCompositeMeter> set)
	{
		device = set;
	}

	/**
	 * Some Extensions as key-value tags.
	 * 
	 * @param set 
	 */
	public void setExtensions(DmTaggedValues set)
	{
		extensions = set;
	}

	public void setJobs(List<DmJob> set)
	{
		jobs = set;
	}

	public void setLocation(DmLocation set)
	{
		location = set;
	}

	public void setTourPos(Integer set)
	{
		tourPos = set;
	}
}
