/*
 * Result of a G5 registration: an optional device configuration and an optional feature set,
 * written in that order. It has the same shape as DmResultGetCfg but uses its own root element
 * name, DmResultRegisterG5.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmResultRegisterG5
 */
@Order(
		elements = {"configuration", "features"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultRegisterG5")
public class DmResultRegisterG5
{

	// Left null when the response carries no configuration element, so callers must handle that
	// case.
	@Element(name = "configuration", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceConfiguration configuration;

	// A single DmFeature element, not a list.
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
