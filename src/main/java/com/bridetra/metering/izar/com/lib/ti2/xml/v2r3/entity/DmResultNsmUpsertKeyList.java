/*
 * Reports the outcome of an upsert into a key list as a single required keyListSize integer,
 * mapped the same way as in DmResultNsmRemoveFromKeyList. A read without this element fails, and a
 * null value cannot be written because the element is required.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <code>Result of the operation.</code>
 * 
 * DmResultNsmUpsertKeyList
 */
@Order(
		elements = {"keyListSize"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultNsmUpsertKeyList")
public class DmResultNsmUpsertKeyList
{

	@Element(name = "keyListSize", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer keyListSize;

	/**
	 * Get keyListSizeReturn
	 * 
	 * @return Integer
	 */
	public Integer getKeyListSize()
	{
		return keyListSize;
	}

	/**
	 * Set keyListSizeValue
	 * 
	 * @param keyListSizeValue
	 */
	public void setKeyListSize(Integer keyListSizeValue)
	{
		keyListSize = keyListSizeValue;
	}
}
