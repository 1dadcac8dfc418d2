package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = "Transform")
@Root(name = "TransformsType")
public class TransformsType
{
	// Inline means Transform elements sit directly under Transforms with no wrapper. Required
	// means reading fails when no Transform appears.
	@ElementList(entry = "Transform", name = "Transform", inline = true, required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private List<TransformType> transform;

	public TransformsType()
	{
		// empty
	}

	/**
	 * Returns the value of the transform property, creating an empty list if none is set.
	 */
	public List<TransformType> getTransform()
	{
		// The list is created lazily and stored, so entries a caller adds to the returned list are
		// kept for serialization.
		if( transform == null )
		{
			transform = new ArrayList<>();
		}
		return transform;
	}

	/**
	 * Sets the value of the transform property.
	 */
	public void setTransform( final List<TransformType> transform )
	{
		this.transform = transform;
	}
}
