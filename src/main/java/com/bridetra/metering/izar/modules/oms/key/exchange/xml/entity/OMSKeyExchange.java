/*
 * Models the root OMSKeyExchange document. It holds optional vendor order data and an optional
 * encrypted transport key, then one or more Device entries, then a required digital-signature
 * block in its own namespace. Simple XML fills the fields directly when reading, and the Order
 * annotation fixes the element sequence when writing.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig.SignatureType;
import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc.EncryptedKeyType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Document Root Element
 *
 */
@Root(name = "OMSKeyExchange")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes =
{ }, elements =
{ "VendorOrderData", "TransportKey", "Device", "Signature" })
public class OMSKeyExchange
{

	// ------- Variables ---------

	@Element(name = "VendorOrderData", required = false)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private VendorData vendorOrderData;

	// Optional; null when the document has no TransportKey element, and left out on write while it
	// is null.
	@Element(name = "TransportKey", required = false)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private EncryptedKeyType transportKey;

	// Inline list: each DeviceType is written as a sibling Device element with no wrapper. Because
	// the list is required, a document with no Device element fails to read.
	@ElementList(name = "Device", entry = "Device", inline = true, required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private List< DeviceType > device;

	// Uses the signature namespace rather than the key-exchange one, so this child is qualified
	// differently from its siblings.
	@Element(name = "Signature", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SignatureType signature;

	// ------- Getters / Setters ---------

	public List< DeviceType > getDevice()
	{
		// Creates an empty list on first access so callers can add devices without a null check. A
		// setDevice(null) is undone by the next call to this getter.
		if (device == null)
		{
			device = new ArrayList<>();
		}
		return device;
	}

	public SignatureType getSignature()
	{
		return signature;
	}

	public EncryptedKeyType getTransportKey()
	{
		return transportKey;
	}

	public VendorData getVendorOrderData()
	{
		return vendorOrderData;
	}

	public void setDevice(List< DeviceType > device)
	{
		this.device = device;
	}

	public void setSignature(SignatureType signature)
	{
		this.signature = signature;
	}

	public void setTransportKey(EncryptedKeyType transportKey)
	{
		this.transportKey = transportKey;
	}

	public void setVendorOrderData(VendorData vendorOrderData)
	{
		this.vendorOrderData = vendorOrderData;
	}
}
