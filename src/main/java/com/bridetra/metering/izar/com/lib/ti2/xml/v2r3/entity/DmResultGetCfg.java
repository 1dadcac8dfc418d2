/*
 * Carries the result of a get-configuration call: an optional device configuration followed by
 * optional features, both as nested elements. Simple XML populates the two fields on read; the
 * accessors only pass them through, and either may be null when its element is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmResultGetCfg
 */
@Order(
		elements = {"configuration", "features"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultGetCfg")
public class DmResultGetCfg
{

	@Element(name = "configuration", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceConfiguration configuration;

	// Holds a single DmFeature element despite the plural name; it is not a list.
	@Element(name = "features", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFeature features;

	/**
	 * Get configurationReturn
	 * 
	 * @return DmDeviceConfiguration
	 */
	public DmDeviceConfiguration getConfiguration()
	{
		return configuration;
	}

	/**
	 * Get featuresReturn
	 * 
	 * @return DmFeature
	 */
	public DmFeature getFeatures()
	{
		return features;
	}

	/**
	 * Set configurationValue
	 * 
	 * @param configurationValue
	 */
	public void setConfiguration(DmDeviceConfiguration configurationValue)
	{
		configuration = configurationValue;
	}

	/** Set featuresValue
	 *  @param featuresValue
	 */
	public void setFeatures(DmFeature featuresValue)
	{
		features = featuresValue;
	}
}
