/*
 * Carries one device's statistics record as the DmDevice XML element. It has a required deviceId
 * attribute, optional identity, reception and counter attributes, and a repeated module child
 * list. Every scalar field is a boxed type, so an attribute missing from the input stays null
 * rather than becoming zero or false, and callers can tell an absent value from a real zero. The
 * attribute order in the Order annotation, not the field declaration order, fixes how attributes
 * are written.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmDevice")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"module"},
       attributes={"logIntervall", "snrMin", "bidirectional", "rssiMax", "snrMax", "rssiMin", "lastRecTime", "snrAvg", "customizedName", "customizedLocation", "rssiAvg", "deviceId", "customizedNumber", "lastRecModule", "totalRecCnt", "linkDeviceId", "pos", "uploadRecCnt"})
@SuppressWarnings("all")
public class DmDevice
{
	// Optional and null when the attribute is absent, so check for null before unboxing into a
	// primitive boolean.
	@Attribute(name="bidirectional", required=false)
	private Boolean bidirectional;
	
	@Attribute(name="customizedLocation", required=false)
	private String customizedLocation;
	
	@Attribute(name="customizedName", required=false)
	private String customizedName;
	
	@Attribute(name="customizedNumber", required=false)
	private String customizedNumber;
	
	// The only required attribute of this element; reading a DmDevice without it fails.
	@Attribute(name="deviceId", required=true)
	private String deviceId;
	
	// Declared as Long rather than Integer, so this attribute accepts values beyond the int range,
	// while the other numeric attributes here are limited to 32-bit values.
	@Attribute(name="lastRecModule", required=false)
	private Long lastRecModule;
	
	// Kept as raw text; no date parsing or format check happens in this class.
	@Attribute(name="lastRecTime", required=false)
	private String lastRecTime;
	
	@Attribute(name="linkDeviceId", required=false)
	private String linkDeviceId;
	
	// Integer attributes must hold whole-number text; a non-numeric value makes deserialization of
	// the element fail.
	@Attribute(name="logIntervall", required=false)
	private Integer logIntervall;
	
	// Inline list of DmModule children, written as repeated module elements. Absent entries leave
	// the field null until getModule is called.
	@ElementList(name="module", entry="module", inline=true, required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmModule> module;
	
	@Attribute(name="pos", required=false)
	private Integer pos;
	
	// The rssi and snr minimum, maximum and average attributes are stored as independent values;
	// nothing here checks that the minimum is at most the average or the average at most the
	// maximum.
	@Attribute(name="rssiAvg", required=false)
	private Integer rssiAvg;
	
	@Attribute(name="rssiMax", required=false)
	private Integer rssiMax;
	
	@Attribute(name="rssiMin", required=false)
	private Integer rssiMin;
	
	@Attribute(name="snrAvg", required=false)
	private Integer snrAvg;
	
	@Attribute(name="snrMax", required=false)
	private Integer snrMax;
	
	@Attribute(name="snrMin", required=false)
	private Integer snrMin;
	
	// Both counters are stored as given; this class does not relate totalRecCnt to uploadRecCnt.
	@Attribute(name="totalRecCnt", required=false)
	private Integer totalRecCnt;
	
	@Attribute(name="uploadRecCnt", required=false)
	private Integer uploadRecCnt;

	public Boolean getBidirectional()
	{
		return bidirectional;
	}

	public String getCustomizedLocation()
	{
		return customizedLocation;
	}

	public String getCustomizedName()
	{
		return customizedName;
	}

	public String getCustomizedNumber()
	{
		return customizedNumber;
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public Long getLastRecModule()
	{
		return lastRecModule;
	}

	public String getLastRecTime()
	{
		return lastRecTime;
	}

	public String getLinkDeviceId()
	{
		return linkDeviceId;
	}

	public Integer getLogIntervall()
	{
		return logIntervall;
	}

	// Replaces a null list with an empty ArrayList and returns that same instance on each later
	// call, so entries added through the returned list are written out on serialization.
	public List<DmModule> getModule()
	{
		if (module == null)
		{
			module = new ArrayList<>();
		}
		return module;
	}

	public Integer getPos()
	{
		return pos;
	}

	public Integer getRssiAvg()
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

	public Integer getSnrAvg()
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

	public Integer getUploadRecCnt()
	{
		return uploadRecCnt;
	}

	public void setBidirectional(Boolean bidirectional)
	{
		this.bidirectional = bidirectional;
	}

	public void setCustomizedLocation(String customizedLocation)
	{
		this.customizedLocation = customizedLocation;
	}

	public void setCustomizedName(String customizedName)
	{
		this.customizedName = customizedName;
	}

	public void setCustomizedNumber(String customizedNumber)
	{
		this.customizedNumber = customizedNumber;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public void setLastRecModule(Long lastRecModule)
	{
		this.lastRecModule = lastRecModule;
	}

	public void setLastRecTime(String lastRecTime)
	{
		this.lastRecTime = lastRecTime;
	}

	public void setLinkDeviceId(String linkDeviceId)
	{
		this.linkDeviceId = linkDeviceId;
	}

	public void setLogIntervall(Integer logIntervall)
	{
		this.logIntervall = logIntervall;
	}

	// Replaces the list reference; passing null makes the next getModule call start a fresh empty
	// list.
	public void setModule(List<DmModule> module)
	{
		this.module = module;
	}

	public void setPos(Integer pos)
	{
		this.pos = pos;
	}

	public void setRssiAvg(Integer rssiAvg)
	{
		this.rssiAvg = rssiAvg;
	}

	public void setRssiMax(Integer rssiMax)
	{
		this.rssiMax = rssiMax;
	}

	public void setRssiMin(Integer rssiMin)
	{
		this.rssiMin = rssiMin;
	}

	public void setSnrAvg(Integer snrAvg)
	{
		this.snrAvg = snrAvg;
	}

	public void setSnrMax(Integer snrMax)
	{
		this.snrMax = snrMax;
	}

	public void setSnrMin(Integer snrMin)
	{
		this.snrMin = snrMin;
	}

	public void setTotalRecCnt(Integer totalRecCnt)
	{
		this.totalRecCnt = totalRecCnt;
	}

	public void setUploadRecCnt(Integer uploadRecCnt)
	{
		this.uploadRecCnt = uploadRecCnt;
	}
}
