package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Version record with four required integer elements, always written in the order major, minor,
 * state, patch, plus a required name attribute.
 */
@Root(name = "DmVersionInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"major", "minor", "state", "patch" }, attributes = {"name" })
public class DmVersionInfo
{
	// Boxed Integer fields stay null until set. If any is left null, serialization fails because
	// all of them are required.
	@Element(name = "major", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private Integer major;
	@Element(name = "minor", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private Integer minor;
	@Element(name = "state", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private Integer state;
	@Element(name = "patch", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private Integer patch;
	// This attribute has no @Namespace, so it is written unqualified on the DmVersionInfo element.
	@Attribute(name = "name", required = true) private String name;

	/**
	 * @return the major
	 */
	public Integer getMajor()
	{
		return this.major;
	}

	/**
	 * @return the minor
	 */
	public Integer getMinor()
	{
		return this.minor;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * @return the patch
	 */
	public Integer getPatch()
	{
		return this.patch;
	}

	/**
	 * @return the state
	 */
	public Integer getState()
	{
		return this.state;
	}

	/**
	 * @param major the major to set
	 */
	public void setMajor(Integer major)
	{
		this.major = major;
	}

	/**
	 * @param minor the minor to set
	 */
	public void setMinor(Integer minor)
	{
		this.minor = minor;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @param patch the patch to set
	 */
	public void setPatch(Integer patch)
	{
		this.patch = patch;
	}

	/**
	 * @param state the state to set
	 */
	public void setState(Integer state)
	{
		this.state = state;
	}
}
