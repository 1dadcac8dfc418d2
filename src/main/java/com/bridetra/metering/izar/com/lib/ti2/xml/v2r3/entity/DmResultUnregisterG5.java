/*
 * Result of a G5 unregistration: a required flag saying whether a notification was sent, followed
 * by the optional configuration and features. The flag comes first in the XML because of the
 * @Order list, even though its field is declared last. Reading fails when notificationSent is
 * missing; the other two fields stay null when absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmResultUnregisterG5
 */
@Order(
		elements = {"notificationSent", "configuration", "features"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultUnregisterG5")
public class DmResultUnregisterG5
{

	@Element(name = "configuration", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceConfiguration configuration;

	@Element(name = "features", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFeature features;

	// Boxed Boolean: after a successful read it holds true or false, but a new instance holds null
	// until setNotificationSent is called, and writing it in that state fails because the element
	// is required.
	@Element(name = "notificationSent", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean notificationSent;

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
	 * Get notificationSentReturn
	 * 
	 * @return Boolean
	 */
	public Boolean getNotificationSent()
	{
		return notificationSent;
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

	/**
	 * Set featuresValue
	 * 
	 * @param featuresValue
	 */
	public void setFeatures(DmFeature featuresValue)
	{
		features = featuresValue;
	}

	/** Set notificationSentValue
	 *  @param notificationSentValue
	 */
	public void setNotificationSent(Boolean notificationSentValue)
	{
		notificationSent = notificationSentValue;
	}
}
