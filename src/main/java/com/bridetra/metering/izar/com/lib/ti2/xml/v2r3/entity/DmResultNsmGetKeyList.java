/*
 * Describes a key-list result: a required encrypted session key, the required encryption method,
 * then zero or more device entries. A read fails if either required element is missing, while
 * devices may be absent. The device list is created lazily by its getter, so callers can append
 * entries without calling the setter first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc.EncryptedKeyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc.EncryptionMethodType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmResultNsmGetKeyList
 */
@Order(
		elements = {"encryptionSessionKey", "encryptionMethod", "devices"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultNsmGetKeyList")
public class DmResultNsmGetKeyList
{

	// Inline list: each DmNsmDevice appears as its own devices element directly under the root,
	// with no wrapping container element, and in the XML it comes after the session key and
	// method.
	@ElementList(
			entry = "devices",
			inline = true,
			name = "devices",
			required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmNsmDevice> devices;

	// Required, so a read without this element throws, and writing while it is null also fails.
	@Element(name = "encryptionMethod", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private EncryptionMethodType encryptionMethod;

	@Element(name = "encryptionSessionKey", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private EncryptedKeyType encryptionSessionKey;

	/**
	 * Get devicesReturn
	 * 
	 * @return List<DmNsmDevice>
	 */
	public List<DmNsmDevice> getDevices()
	{
		// A null field, whether never set or set to null, becomes a new empty ArrayList stored in
		// the field, so later calls return that same mutable list.
		if (devices == null)
		{
			devices = new ArrayList<DmNsmDevice>();
		}
		return devices;
	}

	/**
	 * Get encryptionMethodReturn
	 * 
	 * @return EncryptionMethodType
	 */
	public EncryptionMethodType getEncryptionMethod()
	{
		return encryptionMethod;
	}

	/**
	 * Get encryptionSessionKeyReturn
	 * 
	 * @return EncryptedKeyType
	 */
	public EncryptedKeyType getEncryptionSessionKey()
	{
		return encryptionSessionKey;
	}

	/**
	 * Set devicesValue
	 * 
	 * @param devicesValue
	 */
	public void setDevices(List<DmNsmDevice> devicesValue)
	{
		devices = devicesValue;
	}

	/**
	 * Set encryptionMethodValue
	 * 
	 * @param encryptionMethodValue
	 */
	public void setEncryptionMethod(EncryptionMethodType encryptionMethodValue)
	{
		encryptionMethod = encryptionMethodValue;
	}

	/** Set encryptionSessionKeyValue
	 *  @param encryptionSessionKeyValue
	 */
	public void setEncryptionSessionKey(EncryptedKeyType encryptionSessionKeyValue)
	{
		encryptionSessionKey = encryptionSessionKeyValue;
	}
}
