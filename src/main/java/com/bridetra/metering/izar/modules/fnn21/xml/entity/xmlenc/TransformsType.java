/*
 * Maps a Transforms element as a list of Transform entries typed with the xmldsig TransformType.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig.TransformType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="TransformsType")
@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")   
@Order(elements={"Transform"}, attributes={})
public class TransformsType {
	
	// Inline entries sit directly under Transforms and use the XML Signature namespace, not the
	// encryption namespace the class declares.
	@ElementList(name="Transform",entry="Transform", inline=true, required=true)
	@Namespace(reference="http://www.w3.org/2000/09/xmldsig#")	
	private List<TransformType> transform;
	
	// Creates and stores an empty list whenever the field is null, so the result is never null and
	// additions to it are kept.
	public List<TransformType> getTransform(){
		if(this.transform == null ){
			this.transform = new ArrayList<TransformType>();
		}
		return transform;
	}
	
	public void setTransform(List<TransformType> transform) {
		this.transform = transform;
	}

}
