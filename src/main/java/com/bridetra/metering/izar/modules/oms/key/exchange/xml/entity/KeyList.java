/*
 * Pairs an optional KeyVersion attribute with a required KeyData element holding encrypted data,
 * and reads and writes them as one KeyList element.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc.EncryptedDataType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * KeyVersion is an attribute, so it sits on the KeyList tag itself rather than in a child element.
 * As an Integer it is null when left out, and Simple XML omits a null optional attribute on write.
 */
@Root(name = "KeyList")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes =
{ "KeyVersion" }, elements =
{ "KeyData" })
public class KeyList
{

	// ------- Variables (Attributes) ---------

	@Attribute(name = "KeyVersion", required = false)
	private Integer keyVersion;

	// ------- Variables (Properties) ---------

	@Element(name = "KeyData", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private EncryptedDataType keyData;

	// ------- Getters / Setters ---------

	public EncryptedDataType getKeyData()
	{
		return keyData;
	}

	public Integer getKeyVersion()
	{
		return keyVersion;
	}

	public void setKeyData(EncryptedDataType keyData)
	{
		this.keyData = keyData;
	}

	public void setKeyVersion(Integer keyVersion)
	{
		this.keyVersion = keyVersion;
	}
}
