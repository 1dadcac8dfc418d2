package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The data direction.
 * 
 * <p>Java class for DmDirection.
 * <pre>
 *   &lt;simpleType name="DmDirection"&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;enumeration value="UNSET" /&gt;
 *       &lt;enumeration value="RX" /&gt;
 *       &lt;enumeration value="TX" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleType&gt;
 * </pre>
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDirection")
public enum DmDirection {
	/**
	 * The names are the XML values and must stay spelled as in the schema enumeration; UNSET is a
	 * value of its own.
	 */
	UNSET, RX, TX
}
