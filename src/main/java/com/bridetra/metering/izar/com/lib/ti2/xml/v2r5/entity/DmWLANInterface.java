package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * WLAN settings. Only networkSSID and securityType are required, so a document may omit enabled,
 * metric and both IP configurations.
 */
@Root(name = "DmWLANInterface")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"enabled", "metric", "ipv4", "ipv6", "networkSSID", "securityType", "securityOptions" }, attributes = { })
public class DmWLANInterface
{
	// Boxed types let an omitted element stay null, which keeps "not given" apart from false or
	// zero.
	@Element(name = "enabled", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private Boolean enabled;
	@Element(name = "metric", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private Integer metric;
	@Element(name = "ipv4", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private DmIPv4Cfg ipv4;
	@Element(name = "ipv6", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private DmIPv6Cfg ipv6;
	@Element(name = "networkSSID", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private String networkSSID;
	@Element(name = "securityType", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private String securityType;
	// Inline list: each DmTaggedValue is written as a securityOptions element directly under the
	// interface, with no wrapper element.
	@ElementList(name = "securityOptions", entry = "securityOptions", required = false, inline = true) @Namespace(reference = "http://www.bridetra-metering.com/") private List<DmTaggedValue> securityOptions;

	/**
	 * @return the enabled
	 */
	public Boolean getEnabled()
	{
		return this.enabled;
	}

	/**
	 * @return the ipv4
	 */
	public DmIPv4Cfg getIpv4()
	{
		return this.ipv4;
	}

	/**
	 * @return the ipv6
	 */
	public DmIPv6Cfg getIpv6()
	{
		return this.ipv6;
	}

	/**
	 * @return the metric
	 */
	public Integer getMetric()
	{
		return this.metric;
	}

	/**
	 * @return the networkSSID
	 */
	public String getNetworkSSID()
	{
		return this.networkSSID;
	}

	/**
	 * @return the securityOptions
	 */
	public List<DmTaggedValue> getSecurityOptions()
	{
		// Lazily creates an empty list so callers can add options. The setter may still put null
		// back, and a null list is left out of the output.
		if(this.securityOptions == null) {
			this.securityOptions = new ArrayList<DmTaggedValue>();
		}
		return this.securityOptions;
	}

	/**
	 * @return the securityType
	 */
	public String getSecurityType()
	{
		return this.securityType;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(Boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * @param ipv4 the ipv4 to set
	 */
	public void setIpv4(DmIPv4Cfg ipv4)
	{
		this.ipv4 = ipv4;
	}

	/**
	 * @param ipv6 the ipv6 to set
	 */
	public void setIpv6(DmIPv6Cfg ipv6)
	{
		this.ipv6 = ipv6;
	}

	/**
	 * @param metric the metric to set
	 */
	public void setMetric(Integer metric)
	{
		this.metric = metric;
	}

	/**
	 * @param networkSSID the networkSSID to set
	 */
	public void setNetworkSSID(String networkSSID)
	{
		this.networkSSID = networkSSID;
	}

	/**
	 * @param securityOptions the securityOptions to set
	 */
	public void setSecurityOptions(List<DmTaggedValue> securityOptions)
	{
		this.securityOptions = securityOptions;
	}

	/**
	 * @param securityType the securityType to set
	 */
	public void setSecurityType(String securityType)
	{
		this.securityType = securityType;
	}
}
