package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Java class for DmFailedReason.
 * <pre>
 *   &lt;simpleType name="DmFailedReason"&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;enumeration value="NOT_RECEIVED" /&gt;
 *       &lt;enumeration value="MANUAL_READOUT" /&gt;
 *       &lt;enumeration value="REPLACEMENT_FAILED" /&gt;
 *       &lt;enumeration value="OTHER" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmFailedReason")
public enum DmFailedReason {
	/**
	 * The names are the exact XML values; OTHER is an ordinary constant, not a fallback for
	 * unknown text.
	 */
	NOT_RECEIVED, MANUAL_READOUT, REPLACEMENT_FAILED, OTHER
}
