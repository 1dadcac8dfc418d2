/*
 * Describes a device's identity and runtime state as the DmDeviceInfo element. It has four
 * required children (current version, uptime, current time and public key), optional alias,
 * location and description, and two repeated lists for feature names and status options. Reading
 * fails if any required child is missing. The list getters create empty lists on demand so callers
 * can fill them before writing, and output order puts the two lists last.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmDeviceInfo")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"deviceAlias", "deviceLocation", "deviceDescription", "currentVersion", "uptime", "currentTime", "publicKey", "features", "deviceStatus"},
       attributes={})
@SuppressWarnings("all")
public class DmDeviceInfo
{
    // Kept as text exactly as received; nothing here parses or validates the time format.
    @Element(name="currentTime", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private String currentTime;

    @Element(name="currentVersion", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private String currentVersion;

    @Element(name="deviceAlias", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private String deviceAlias;

    @Element(name="deviceDescription", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private String deviceDescription;

    @Element(name="deviceLocation", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private String deviceLocation;

    // Inline list of DmOption entries, each written as its own deviceStatus element after all
    // features entries.
    @ElementList(name="deviceStatus", entry="deviceStatus", inline=true, required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private List<DmOption> deviceStatus;

    // Plain strings, each written as the text of a separate features element; duplicates are kept
    // as given.
    @ElementList(name="features", entry="features", inline=true, required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private List<String> features;

    // Required and stored as an opaque string; no decoding or key handling happens in this class.
    @Element(name="publicKey", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private String publicKey;

    // Required when reading, but a bean built in code leaves it null until setUptime is called,
    // and the serializer rejects writing a required value that is null.
    @Element(name="uptime", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private Long uptime;

    public String getCurrentTime()
    {
    	return currentTime;
    }

    public String getCurrentVersion()
    {
    	return currentVersion;
    }

    public String getDeviceAlias()
    {
    	return deviceAlias;
    }

    public String getDeviceDescription()
    {
    	return deviceDescription;
    }

    public String getDeviceLocation()
    {
    	return deviceLocation;
    }

    public List<DmOption> getDeviceStatus()
    {
    	if (deviceStatus == null)
    	{
    		deviceStatus = new ArrayList<>();
    	}
    	return deviceStatus;
    }
    
    // Works like getDeviceStatus: the first call on a null field stores and returns a new empty
    // list, and later calls return that same instance.
    public List<String> getFeatures()
    {
    	if (features == null)
    	{
    		features = new ArrayList<>();
    	}
    	return features;
    }

    public String getPublicKey()
    {
    	return publicKey;
    }

    public Long getUptime()
    {
    	return uptime;
    }

    public void setCurrentTime(String currentTime)
    {
    	this.currentTime = currentTime;
    }

    public void setCurrentVersion(String currentVersion)
    {
    	this.currentVersion = currentVersion;
    }

    public void setDeviceAlias(String deviceAlias)
    {
    	this.deviceAlias = deviceAlias;
    }

    public void setDeviceDescription(String deviceDescription)
    {
    	this.deviceDescription = deviceDescription;
    }

    public void setDeviceLocation(String deviceLocation)
    {
    	this.deviceLocation = deviceLocation;
    }

    public void setDeviceStatus(List<DmOption> deviceStatus)
    {
    	this.deviceStatus = deviceStatus;
    }
    
    public void setFeatures(List<String> features)
    {
    	this.features = features;
    }

    public void setPublicKey(String publicKey)
    {
    	this.publicKey = publicKey;
    }

    public void setUptime(Long uptime)
    {
    	this.uptime = uptime;
    }
}
