/*
 * Wraps a list of DmFirewallPolicy values that Simple XML maps to repeated policy elements
 * directly under the root; each element's text names one enum constant.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFirewallPolicies complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "policy"})
@Root(name = "DmFirewallPolicies")
public class DmFirewallPolicies {

		@ElementList(entry = "policy", inline = true, name = "policy", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private List<DmFirewallPolicy> policy;

	// Never returns null, because a missing list is replaced by an empty one; the returned list is
	// the stored one, so additions persist.
	public List<DmFirewallPolicy> getPolicy() {
		if (policy == null) {
			policy = new ArrayList<>();
		}
		return policy;
	}

	public void setPolicy(List<DmFirewallPolicy> policy) {
		this.policy = policy;
	}

}
