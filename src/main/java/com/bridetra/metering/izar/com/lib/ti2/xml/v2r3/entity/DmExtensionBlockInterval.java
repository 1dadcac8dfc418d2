package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The measurement interval of the extension block.
 * 
 * <p>Java class for DmExtensionBlockInterval.
 * <pre>
 *   &lt;simpleType name="DmExtensionBlockInterval"&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;enumeration value="LONG" /&gt;
 *       &lt;enumeration value="SHORT" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmExtensionBlockInterval")
public enum DmExtensionBlockInterval {
	/**
	 * The names are the exact XML values; any other text fails to read.
	 */
	LONG, SHORT
}
