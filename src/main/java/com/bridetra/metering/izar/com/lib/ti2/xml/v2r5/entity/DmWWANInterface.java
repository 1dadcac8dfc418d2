package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * WWAN settings in which every element is optional. Null fields are left out of the written XML,
 * and missing ones read as null.
 */
@Root(name = "DmWWANInterface")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"enabled", "metric", "pin", "apn", "user", "password" }, attributes = { })
public class DmWWANInterface
{
	// Boxed types keep "not given" apart from false or zero.
	@Element(name = "enabled", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private Boolean enabled;
	@Element(name = "metric", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private Integer metric;
	// pin, user and password are plain String elements. This class applies no conversion to them
	// on read or write.
	@Element(name = "pin", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private String pin;
	@Element(name = "apn", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private String apn;
	@Element(name = "user", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private String user;
	@Element(name = "password", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private String password;

	/**
	 * @return the apn
	 */
	public String getApn()
	{
		return this.apn;
	}

	/**
	 * @return the enabled
	 */
	public Boolean getEnabled()
	{
		return this.enabled;
	}

	/**
	 * @return the metric
	 */
	public Integer getMetric()
	{
		return this.metric;
	}

	/**
	 * @return the password
	 */
	public String getPassword()
	{
		return this.password;
	}

	/**
	 * @return the pin
	 */
	public String getPin()
	{
		return this.pin;
	}

	/**
	 * @return the user
	 */
	public String getUser()
	{
		return this.user;
	}

	/**
	 * @param apn the apn to set
	 */
	public void setApn(String apn)
	{
		this.apn = apn;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(Boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * @param metric the metric to set
	 */
	public void setMetric(Integer metric)
	{
		this.metric = metric;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password)
	{
		this.password = password;
	}

	/**
	 * @param pin the pin to set
	 */
	public void setPin(String pin)
	{
		this.pin = pin;
	}

	/**
	 * @param user the user to set
	 */
	public void setUser(String user)
	{
		this.user = user;
	}
}
