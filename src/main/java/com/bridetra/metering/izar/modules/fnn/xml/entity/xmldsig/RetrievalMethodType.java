package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {"URI", "Type"}, elements = "Transforms")
@Root(name = "RetrievalMethodType")
public class RetrievalMethodType
{
	@Attribute(name = "Type", required = false)
	private String type;

	@Attribute(name = "URI", required = false)
	private String uri;

	@Element(name = "Transforms", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private TransformsType transforms;

	// Simple XML needs this constructor to create the object reflectively.
	public RetrievalMethodType()
	{
		// empty
	}

	/**
	 * Gets the value of the transforms property.
	 */
	public TransformsType getTransforms()
	{
		return transforms;
	}

	/**
	 * Gets the value of the type property.
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Gets the value of the uri property.
	 */
	public String getUri()
	{
		return uri;
	}

	/**
	 * Sets the value of the transforms property.
	 */
	public void setTransforms( final TransformsType value )
	{
		this.transforms = value;
	}

	/**
	 * Sets the value of the type property.
	 */
	public void setType( final String value )
	{
		this.type = value;
	}

	/**
	 * Sets the value of the uri property.
	 */
	public void setUri( final String value )
	{
		this.uri = value;
	}
}
