/*
 * Maps the DmDSP XML element to a plain bean that the Simple XML framework fills when reading and
 * reads from when writing. Child elements are written in a fixed order: software version, build
 * number, tour entries, then position. The version attribute is the only required value. Every
 * other value may be absent, in which case its field stays null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmDSP")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"softwareVersion", "softwareBuildNumber", "tourStatus", "position"},
       attributes={"version"})
@SuppressWarnings("all")
public class DmDSP
{
	// The position type comes from the v2r4 entity package, so its XML mapping is defined there
	// rather than alongside the other types in this package.
	@Element(name="position", required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmPositionWgs84 position;
	
	@Element(name="softwareBuildNumber", required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String softwareBuildNumber;
	
	@Element(name="softwareVersion", required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String softwareVersion;
	
	// Inline list, so each DmTourInfo appears as a repeated tourStatus child directly under DmDSP,
	// with no wrapping element around the group.
	@ElementList(name="tourStatus", entry="tourStatus", inline=true, required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTourInfo> tourStatus;
	
	// Required attribute: reading fails when it is absent, and the serializer rejects writing with
	// a null value.
	@Attribute(name="version", required=true)
	private String version;

	public DmPositionWgs84 getPosition()
	{
		return position;
	}

	public String getSoftwareBuildNumber()
	{
		return softwareBuildNumber;
	}

	public String getSoftwareVersion()
	{
		return softwareVersion;
	}

	// Creates and stores an empty list on the first call if none was read or set, so callers can
	// add entries to the returned live list; after this call the field is never null.
	public List<DmTourInfo> getTourStatus()
	{
		if (tourStatus == null)
		{
			tourStatus = new ArrayList<>();
		}
		return tourStatus;
	}

	public String getVersion()
	{
		return version;
	}

	public void setPosition(DmPositionWgs84 position)
	{
		this.position = position;
	}

	public void setSoftwareBuildNumber(String softwareBuildNumber)
	{
		this.softwareBuildNumber = softwareBuildNumber;
	}

	public void setSoftwareVersion(String softwareVersion)
	{
		this.softwareVersion = softwareVersion;
	}

	public void setTourStatus(List<DmTourInfo> tourStatus)
	{
		this.tourStatus = tourStatus;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}
}
