package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Java class for DmDownLinkRadioType.
 * <pre>
 * 	&lt;simpleType name="DmDownLinkRadioType"&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;enumeration value="C2" /&gt;
 *       &lt;enumeration value="LRM" /&gt;
 *       &lt;enumeration value="AUTO" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDownLinkRadioType")
public enum DmDownLinkRadioType {
	/**
	 * The names are the exact XML values; AUTO is a separate value, and nothing here maps it to C2
	 * or LRM.
	 */
	C2, LRM, AUTO
}
