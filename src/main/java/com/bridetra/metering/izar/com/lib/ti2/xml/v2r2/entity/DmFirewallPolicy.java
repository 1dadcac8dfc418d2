/*
 * Lists the three actions a firewall rule can take; Simple XML writes and reads each as its
 * constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* <p>Java enum for DmFirewallPolicy.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFirewallPolicy")
public enum DmFirewallPolicy {

	ACCEPT,
	DROP,
	REJECT

}
