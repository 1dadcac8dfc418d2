/*
 * Holds a failure reason and a free-text note, both carried as optional XML attributes on
 * DmReplacementFailure rather than as child elements. Either attribute may be missing, in which
 * case its getter returns null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmReplacementFailure
 */
@Order(
		attributes = {"reason", "furtherDescription"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmReplacementFailure")
public class DmReplacementFailure
{

	@Attribute(name = "furtherDescription", required = false)
	private String furtherDescription;

	// The attribute text must match a DmReplacementFailedReason constant name such as OTHER; any
	// other spelling cannot be turned into the enum on read.
	@Attribute(name = "reason", required = false)
	private DmReplacementFailedReason reason;

	/**
	 * Get furtherDescriptionReturn
	 * 
	 * @return String
	 */
	public String getFurtherDescription()
	{
		return furtherDescription;
	}

	/**
	 * Get reasonReturn
	 * 
	 * @return DmReplacementFailedReason
	 */
	public DmReplacementFailedReason getReason()
	{
		return reason;
	}

	/**
	 * Set furtherDescriptionValue
	 * 
	 * @param furtherDescriptionValue
	 */
	public void setFurtherDescription(String furtherDescriptionValue)
	{
		furtherDescription = furtherDescriptionValue;
	}

	/** Set reasonValue
	 *  @param reasonValue
	 */
	public void setReason(DmReplacementFailedReason reasonValue)
	{
		reason = reasonValue;
	}
}
