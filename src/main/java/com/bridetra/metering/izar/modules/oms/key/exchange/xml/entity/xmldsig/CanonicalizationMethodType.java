/*
 * Carries the single Algorithm attribute of a signature canonicalization method, written on the
 * element itself; the element has no children.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Minimal compatibility with xml enc and signature standards.
 */
@Root(name = "CanonicalizationMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes =
{ "Algorithm" }, elements =
{ })
public class CanonicalizationMethodType
{

	// Required, so reading fails if the attribute is missing; the value is kept as an unchecked
	// identifier string.
	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	public String getAlgorithm()
	{
		return algorithm;
	}

	public void setAlgorithm(String algorithm)
	{
		this.algorithm = algorithm;
	}
}
