package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Java class for DmDownLinkMessageType.
 * <pre>
 *   &lt;simpleType name="DmDownLinkMessageType"&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;enumeration value="UNKNOWN" /&gt;
 *       &lt;enumeration value="SND_NKE" /&gt;
 *       &lt;enumeration value="SND_UD" /&gt;
 *       &lt;enumeration value="SND_UD2" /&gt;
 *       &lt;enumeration value="SND_UD3" /&gt;
 *       &lt;enumeration value="REQ_UD1" /&gt;
 *       &lt;enumeration value="REQ_UD2" /&gt;
 *       &lt;enumeration value="ACK" /&gt;
 *       &lt;enumeration value="NACK" /&gt;
 *       &lt;enumeration value="CNF_IR" /&gt;
 *       &lt;enumeration value="SND_NR" /&gt;
 *       &lt;enumeration value="SND_IR" /&gt;
 *       &lt;enumeration value="ACC_NR" /&gt;
 *       &lt;enumeration value="ACC_DMD" /&gt;
 *       &lt;enumeration value="RSP_UD" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDownLinkMessageType")
public enum DmDownLinkMessageType {
	/**
	 * Each name is written and read as-is. Text not listed here fails to read, and UNKNOWN is an
	 * ordinary constant, not a fallback for such text.
	 */
	UNKNOWN, SND_NKE, SND_UD, SND_UD2, SND_UD3, REQ_UD1, REQ_UD2, ACK, NACK, CNF_IR, SND_NR, SND_IR, ACC_NR, ACC_DMD, RSP_UD
}
