/*
 * Maps one DmMeter element describing a device: eight string attributes, of which only serialNo
 * and storageId are required, and six optional children. Four of the children are inline lists
 * whose getters create an empty ArrayList on first access when the field is null, so entries can
 * be appended without a setter. The other two, extensions and digitalTwin, are single objects
 * returned as stored and may be null. Setters assign the given reference directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written in the order storageId, additionalInfo, deviceType, deviceId, deviceKey,
 * spdeNumber, serialNo, meterNumber, and children in the order extensions, rfKeys, passwords,
 * histories, attachedDocs, digitalTwin; the field declaration order plays no part.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "storageId", "additionalInfo", "deviceType", "deviceId", "deviceKey", "spdeNumber",
		"serialNo", "meterNumber" }, elements = { "extensions", "rfKeys", "passwords", "histories", "attachedDocs", "digitalTwin" })
@Root(name = "DmMeter")
public class DmMeter
{

//*******************
//* internal caches *
//*******************

	@Attribute(name = "additionalInfo", required = false)
	private String additionalInfo;

	// Each string becomes its own attachedDocs element holding the text directly, so two documents
	// produce two sibling attachedDocs elements under DmMeter.
	@ElementList(entry = "attachedDocs", inline = true,
			name = "attachedDocs", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> attachedDocs;

	@Attribute(name = "deviceId", required = false)
	private String deviceId;

	@Attribute(name = "deviceKey", required = false)
	private String deviceKey;

	@Attribute(name = "deviceType", required = false)
	private String deviceType;

	// A single optional element, unlike the lists: getDigitalTwin returns null when it was absent
	// rather than creating an object.
	@Element(name = "digitalTwin", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValue digitalTwin;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;

	@ElementList(entry = "histories", inline = true,
			name = "histories", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmHistoricValue> histories;

	@Attribute(name = "meterNumber", required = false)
	private String meterNumber;

	// When no passwords elements are present on read, the field stays null until getPasswords
	// replaces it with an empty list.
	@ElementList(entry = "passwords", inline = true,
			name = "passwords", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmPassword> passwords;

	@ElementList(entry = "rfKeys", inline = true,
			name = "rfKeys", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmEnhancedKey> rfKeys;

	// serialNo and storageId are the only required attributes, so a DmMeter lacking either fails
	// to read, while the other six attributes stay null when absent.
	@Attribute(name = "serialNo", required = true)
	private String serialNo;

	@Attribute(name = "spdeNumber", required = false)
	private String spdeNumber;

	@Attribute(name = "storageId", required = true)
	private String storageId;

//***********
//* getters *
//***********

	public String getAdditionalInfo()
	{
		return additionalInfo;
	}

	public List<String> getAttachedDocs()
	{
		// The stored list itself is returned, so entries added through it are part of this meter
		// when it is next written.
		if (attachedDocs == null)
		{
			attachedDocs = new ArrayList<String>();
		}
		return attachedDocs;
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public String getDeviceKey()
	{
		return deviceKey;
	}

	public String getDeviceType()
	{
		return deviceType;
	}

	/**
	 * Tagged value.
	 * 
	 * @return
	 */
	public DmTaggedValue getDigitalTwin()
	{
		return digitalTwin;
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

	public List<DmHistoricValue> getHistories()
	{
		if (histories == null)
		{
			histories = new ArrayList<DmHistoricValue>();
		}
		return histories;
	}

	public String getMeterNumber()
	{
		return meterNumber;
	}

	public List<DmPassword> getPasswords()
	{
		if (passwords == null)
		{
			passwords = new ArrayList<DmPassword>();
		}
		return passwords;
	}

	public List<DmEnhancedKey> getRfKeys()
	{
		if (rfKeys == null)
		{
			rfKeys = new ArrayList<DmEnhancedKey>();
		}
		return rfKeys;
	}

	public String getSerialNo()
	{
		return serialNo;
	}

	public String getSpdeNumber()
	{
		return spdeNumber;
	}

	public String getStorageId()
	{
		return storageId;
	}

//***********
//* setters *
//***********

	public void setAdditionalInfo(String set)
	{
		additionalInfo = set;
	}

	public void setAttachedDocs(List<String> set)
	{
		attachedDocs = set;
	}

	public void setDeviceId(String set)
	{
		deviceId = set;
	}

	public void setDeviceKey(String set)
	{
		deviceKey = set;
	}

	public void setDeviceType(String set)
	{
		deviceType = set;
	}

	/**
	 * Tagged value.
	 * 
	 * @param set 
	 */
	public void setDigitalTwin(DmTaggedValue set)
	{
		digitalTwin = set;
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

	public void setHistories(List<DmHistoricValue> set)
	{
		histories = set;
	}

	public void setMeterNumber(String set)
	{
		meterNumber = set;
	}

	public void setPasswords(List<DmPassword> set)
	{
		passwords = set;
	}

	public void setRfKeys(List<DmEnhancedKey> set)
	{
		rfKeys = set;
	}

	public void setSerialNo(String set)
	{
		serialNo = set;
	}

	public void setSpdeNumber(String set)
	{
		spdeNumber = set;
	}

	public void setStorageId(String set)
	{
		storageId = set;
	}
}
