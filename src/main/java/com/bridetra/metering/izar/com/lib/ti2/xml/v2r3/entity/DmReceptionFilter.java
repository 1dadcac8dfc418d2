/*
 * Maps the DmReceptionFilter element to five optional child elements in the namespace given by
 * @Namespace. Simple XML fills the fields by reflection on read and reads them on write, so the
 * getters and setters only expose them and nothing here checks or combines values. Output order
 * follows the @Order list (transferType, manufacturer, medium, version, pass), not the
 * alphabetical order the fields are declared in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmReceptionFilter
 */
@Order(
		elements = {"transferType", "manufacturer", "medium", "version", "pass"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmReceptionFilter")
public class DmReceptionFilter
{

	// Optional: a document without this element leaves the field null instead of failing the read,
	// and a null value is left out on write; the same holds for every field in this class.
	@Element(name = "manufacturer", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String manufacturer;

	@Element(name = "medium", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String medium;

	// Boxed Boolean, so an absent element stays null and is distinct from an explicit false.
	@Element(name = "pass", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean pass;

	// Nested DmRawDataType value; its own mapping decides how it is read and written.
	@Element(name = "transferType", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRawDataType transferType;

	@Element(name = "version", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String version;

	/**
	 * Get manufacturerReturn
	 * 
	 * @return String
	 */
	public String getManufacturer()
	{
		return manufacturer;
	}

	/** Get medium
	 *  @return String
	 */
	public String getMedium()
	{
		return medium;
	}

	/** Get passReturn
	 *  @return Boolean
	 */
	public Boolean getPass()
	{
		return pass;
	}

	/**
	 * Get transferTypeReturn
	 * 
	 * @return DmRawDataType
	 */
	public DmRawDataType getTransferType()
	{
		return transferType;
	}

	/** Get version
	 *  @return String
	 */
	public String getVersion()
	{
		return version;
	}

	/**
	 * Set manufacturerValue
	 * 
	 * @param manufacturerValue
	 */
	public void setManufacturer(String manufacturerValue)
	{
		manufacturer = manufacturerValue;
	}

	/** Set mediumValue
	 *  @param mediumValue
	 */
	public void setMedium(String mediumValue)
	{
		medium = mediumValue;
	}

	/** Set passValue
	 *  @param passValue
	 */
	public void setPass(Boolean passValue)
	{
		pass = passValue;
	}

	/**
	 * Set transferTypeValue
	 * 
	 * @param transferTypeValue
	 */
	public void setTransferType(DmRawDataType transferTypeValue)
	{
		transferType = transferTypeValue;
	}

	/** Set versionValue
	 *  @param versionValue
	 */
	public void setVersion(String versionValue)
	{
		version = versionValue;
	}
}
