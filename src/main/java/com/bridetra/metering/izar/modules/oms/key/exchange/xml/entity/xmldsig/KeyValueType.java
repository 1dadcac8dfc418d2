/*
 * Wraps a public key value as either a DSAKeyValue or an RSAKeyValue child, with DSA written
 * first.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Minimal compatibility with xml enc and signature standards.
 */
@Root(name = "KeyValueType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes =
{ }, elements =
{ "DSAKeyValue", "RSAKeyValue" })
public class KeyValueType
{

	// Both children are optional and nothing here enforces exactly one, so a read may yield both,
	// one or neither; any absent one is null.
	@Element(name = "DSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private DSAKeyValueType dsaKeyValue;

	@Element(name = "RSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private RSAKeyValueType rsaKeyValue;

	public DSAKeyValueType getDsaKeyValue()
	{
		return dsaKeyValue;
	}

	public RSAKeyValueType getRsaKeyValue()
	{
		return rsaKeyValue;
	}

	public void setDsaKeyValue(DSAKeyValueType dsaKeyValue)
	{
		this.dsaKeyValue = dsaKeyValue;
	}

	public void setRsaKeyValue(RSAKeyValueType rsaKeyValue)
	{
		this.rsaKeyValue = rsaKeyValue;
	}
}
