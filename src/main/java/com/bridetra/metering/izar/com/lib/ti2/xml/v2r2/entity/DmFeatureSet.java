/*
 * Wraps a list of DmFeature entries that Simple XML maps to repeated feature elements placed
 * directly under the root, without a wrapper element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFeatureSet complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "feature"})
@Root(name = "DmFeatureSet")
public class DmFeatureSet {

		@ElementList(entry = "feature", inline = true, name = "feature", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private List<DmFeature> feature;

	// Lazily replaces a null list with an empty one, so the result is never null and edits to it
	// change this object.
	public List<DmFeature> getFeature() {
		if (feature == null) {
			feature = new ArrayList<>();
		}
		return feature;
	}

	public void setFeature(List<DmFeature> feature) {
		this.feature = feature;
	}

}
