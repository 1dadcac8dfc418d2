/*
 * Maps a KeyDefinitions element of the key-exchange namespace to a bean. It holds a required key
 * type, an optional numeric key id and an optional usage block, and the Order annotation writes
 * them in that sequence.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "KeyDefinitions")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes =
{ }, elements =
{ "KeyType", "KeyID", "KeyUsage" })
public class KeyDefinitions
{

	// ------- Variables ---------

	@Element(name = "KeyType", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private KeyTypes keyType;

	// Boxed Integer, so an absent KeyID reads back as null, while KeyID text that is not a number
	// makes the read fail.
	@Element(name = "KeyID", required = false)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private Integer keyID;

	// Optional nested KeyUsage block; it is null when absent, and Simple XML leaves it out on
	// write while it is null.
	@Element(name = "KeyUsage", required = false)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private KeyUsage keyUsage;

	// ------- Getters / Setters ---------

	public Integer getKeyID()
	{
		return keyID;
	}

	public KeyTypes getKeyType()
	{
		return keyType;
	}

	public KeyUsage getKeyUsage()
	{
		return keyUsage;
	}

	public void setKeyID(Integer keyID)
	{
		this.keyID = keyID;
	}

	public void setKeyType(KeyTypes keyType)
	{
		this.keyType = keyType;
	}

	public void setKeyUsage(KeyUsage keyUsage)
	{
		this.keyUsage = keyUsage;
	}
}
