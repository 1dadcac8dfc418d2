/*
 * Reply to a feature-set request, pairing the outcome status with the feature set. @Order places
 * status first in the XML, ahead of featureSet.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "featureSet"}, attributes={})
@Root(name="DmResultGetFeatureSet")
public class DmResultGetFeatureSet {
	
	
    
    // Required: reading fails without a featureSet element, whatever the status code is. Writing
    // fails if this field is null.
    @Element(name="featureSet", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private DmFeatureSet featureSet;
    
    // Required, and its own code and message are required too.
    @Element(name="status", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private DmResultStatus status;
	
	public DmFeatureSet getFeatureSet() {
		return featureSet;
	}
	
	public DmResultStatus getStatus() {
		return status;
	}
	
	public void setFeatureSet(DmFeatureSet featureSet) {
		this.featureSet = featureSet;
	}
	
	public void setStatus(DmResultStatus status) {
		this.status = status;
	}

}
