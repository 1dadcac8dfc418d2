/*
 * Reports the outcome of removing entries from a key list as one required integer, keyListSize.
 * Reading a document without it throws, so after a successful read the getter returns a value
 * unless the setter is later given null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <code>Result of the operation.</code>
 * 
 * DmResultNsmRemoveFromKeyList
 */
@Order(
		elements = {"keyListSize"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultNsmRemoveFromKeyList")
public class DmResultNsmRemoveFromKeyList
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
