/*
 * Describes what a key is for, either as one of the KeyApplicationType constants or as free text.
 * It is read and written as a KeyUsage element, with KeyApplication written before
 * CustomKeyApplication.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "KeyUsage")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes =
{ }, elements =
{ "KeyApplication", "CustomKeyApplication" })
public class KeyUsage
{

	// ------- Variables ---------

	@Element(name = "KeyApplication", required = false)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private KeyApplicationType keyApplication;

	// Both children are optional and the code does not require exactly one, so either, both or
	// neither may be set; any absent one reads back as null.
	@Element(name = "CustomKeyApplication", required = false)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String customKeyApplication;

	// ------- Getters / Setters ---------

	public String getCustomKeyApplication()
	{
		return customKeyApplication;
	}

	public KeyApplicationType getKeyApplication()
	{
		return keyApplication;
	}

	public void setCustomKeyApplication(String customKeyApplication)
	{
		this.customKeyApplication = customKeyApplication;
	}

	public void setKeyApplication(KeyApplicationType keyApplication)
	{
		this.keyApplication = keyApplication;
	}
}
